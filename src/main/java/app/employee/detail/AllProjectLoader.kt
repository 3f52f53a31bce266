package app.employee.detail

class AllProjectLoader(
    private val viewModel: EmployeeDetailViewModel
) {

    suspend operator fun invoke() {
        // There is no withContext here, so getProjects runs in the caller's context.
        viewModel.allProjects.value = viewModel.projectRepository.getProjects()
    }
}
