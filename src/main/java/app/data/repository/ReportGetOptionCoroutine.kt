/*
 * Fetches the report options from the repository's report service when invoked, returning an empty
 * list after printing the stack trace of any Exception.
 */
package app.data.repository

import com.bravera.dorrizo.model.Option
import app.network.api.getReportOptions

internal class ReportGetOptionCoroutine(private val repository: ReportRepository) {
    suspend operator fun invoke(): List<Option> {
        return try {
            repository.reportService.getReportOptions()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
