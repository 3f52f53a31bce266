package app.data.repository

import app.network.api.getProjectAlerts

/**
 * Get alert
 */
class GetAlertCoroutine(
    private val repository: ProjectRepository,
    private val startTime: String?,
    private val type: Int?,
    private val projectId: Int?,
) {

    /**
     * Returns the project alerts, or an empty list on failure
     */
    suspend operator fun invoke(): List<*> = try {
        // Null filters are passed through unchanged. A failure returns the same empty list as no
        // matching alerts.
        repository.projectService.getProjectAlerts(
            startTime,
            type,
            projectId
        )
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList<Any?>()
    }
}
