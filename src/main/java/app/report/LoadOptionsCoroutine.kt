/*
 * Loads the report options on the IO dispatcher, then assigns them to viewModel.options on the
 * caller's context, replacing the previous list.
 */
@file:JvmName("LoadOptionsCoroutine")

package app.report

import app.data.repository.ReportGetOptionCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadOptions(viewModel: ReportViewModel) {


    viewModel.options.value = withContext(Dispatchers.IO){

        ReportGetOptionCoroutine(viewModel.reportRepository)
            .invoke()
    }
}
