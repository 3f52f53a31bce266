package app.data.repository

import app.network.api.getProjectAlerts

/**
 * Get alert
 */
class GetAlertCoroutine(
    private val repository: ProjectRepository,
    private val keyword: String?,
    private val minValue: Int?,
    private val maxValue: Int?,
) {

    /**
     * Returns the project alerts, or an empty list on failure
     */
    suspend operator fun invoke(): List<*> = try {
        // Null bounds are passed through unchanged. A failure returns the same empty list as no
        // matching alerts.
        repository.projectService.getProjectAlerts(
            keyword,
            minValue,
            maxValue
        )
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList<Any?>()
    }
}
