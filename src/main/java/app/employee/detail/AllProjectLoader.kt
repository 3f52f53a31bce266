package app.employee.detail

class AllProjectLoader(
    private val viewModel: EmployeeDetailViewModel
) {

    suspend operator fun invoke() {
        // getProjects moves to the IO dispatcher itself; the value is set back in the caller's context.
        viewModel.allProjects.value = viewModel.projectRepository.getProjects()
    }
}
