package app.data.repository

import app.network.api.ProjectService
import com.bravera.dorrizo.model.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.api.getProjects

/**
 * Project repository
 *
 * @property projectService service used to load projects and alerts
 */
class ProjectRepository(
    val projectService: ProjectService,
) {
    /**
     * Loads the projects on the IO dispatcher, or an empty list on failure
     */
    suspend fun getProjects(): List<Project> = withContext(Dispatchers.IO) {
        // The catch sits inside withContext, so a failure in getProjects comes back as an empty
        // list instead of reaching the caller.
        try {
            projectService.getProjects()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
