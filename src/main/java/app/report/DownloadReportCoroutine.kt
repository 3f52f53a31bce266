/*
 * Fetches the report options on the IO dispatcher and, only when that list is non-empty, hands a
 * PDF download to the system DownloadManager. The request carries the session's access token as
 * its Authorization header, saves the file under the given name in the public Downloads folder and
 * shows a notification on completion.
 */
package app.report

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import app.data.repository.ReportGetOptionCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun downloadReport(viewModel: ReportViewModel, path :String, fileName :String, downloadManager: DownloadManager){

    // The coroutine suspends here until the repository returns the options list.
    val options = withContext(Dispatchers.IO){

        ReportGetOptionCoroutine(viewModel.reportRepository)
            .invoke()
    }

    // the file is only requested when the report options could be loaded
    if(options.isNotEmpty()) {

        // The URL is the api.base.url system property, or its built-in default, followed directly
        // by path with no separator added.
        val request = DownloadManager.Request(Uri.parse(System.getProperty("api.base.url", "https://admin.acme.example/hq-lite/api/") + path))
            .setTitle("Acme Report")
            .setDescription("Your file is being downloaded")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            .addRequestHeader("Authorization", viewModel.sessionManager.getAccessToken())
            .setMimeType("application/pdf")


        // The system service carries out the transfer, and this function returns without waiting
        // for it.
        downloadManager.enqueue(request)

    }
}
