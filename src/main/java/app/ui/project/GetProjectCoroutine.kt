package app.ui.project

import com.bravera.dorrizo.model.Project

class GetProjectCoroutine(
    private val viewModel: ProjectViewModel
) {
    suspend fun run() {
        // While loading, a default Project() heads the list ahead of the fetched ones.
        val resultProjects = if (viewModel.loading.value == true) mutableListOf(Project()) else mutableListOf<Project>()
        resultProjects.addAll(viewModel.projectRepository.getProjects())
        // Both LiveData hold the same list instance.
        viewModel.allProjects.value = resultProjects
        viewModel.searchResults.value = resultProjects
    }
}
