package app.ui.project

import com.bravera.dorrizo.model.Project

class GetProjectCoroutine(
    private val viewModel: ProjectViewModel
) {
    suspend fun run() {
        // While includeAllPins is set, a default Project() ("All Pins") heads the list ahead of the fetched ones.
        val resultProjects = if (viewModel.includeAllPins.value == true) mutableListOf(Project()) else mutableListOf<Project>()
        resultProjects.addAll(viewModel.projectRepository.getProjects())
        // Both LiveData hold the same list instance.
        viewModel.allProjects.value = resultProjects
        viewModel.searchResults.value = resultProjects
    }
}
