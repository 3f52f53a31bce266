/*
 * Returns the allProjects entries whose lowercased name contains the query, in their original
 * order; a null list gives an empty result.
 */
package app.ui.project

import com.bravera.dorrizo.model.Project
import java.util.Locale

class FilterProjectsCoroutine(
    private val viewModel: ProjectViewModel,
    private val query: String
) {
    /**
     * Expects an already lowercased query; an empty query matches every project, and "ab" matches
     * "Lab".
     */
    fun run(): List<Project> {
        val allProjects = viewModel.allProjects.value ?: emptyList()
        val resultProjects: MutableList<Project> = mutableListOf()
        for (project in allProjects) {
            if (project.name.lowercase(Locale.getDefault())
                    .contains(query)
            ) resultProjects.add(element = project)
        }
        return resultProjects
    }
}
