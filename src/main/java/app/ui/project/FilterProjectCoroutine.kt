/*
 * Lowercases the query once, filters project names on the Default dispatcher and publishes the
 * matches to searchResults.
 */
package app.ui.project

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class FilterProjectCoroutine(
    private val viewModel: ProjectViewModel,
    private val query: String
) {
    suspend fun run() {
        // The filter lowercases names with the same default locale, so matching ignores case.
        val lowerCaseQuery = query.lowercase(Locale.getDefault())
        viewModel.searchResults.value = withContext(Dispatchers.Default) {
            FilterProjectsCoroutine(viewModel, lowerCaseQuery).run()
        }
    }
}
