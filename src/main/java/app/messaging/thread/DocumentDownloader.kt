package app.messaging.thread

import android.app.DownloadManager
import android.content.Context

/**
 * Downloads the documents of a chat for [fragment] through the system download manager, and
 * opens them once downloaded.
 */
class DocumentDownloader(val fragment: MessagingFragment) {

    /** The context the downloads are stored and opened with: the fragment's. */
    val context: Context
        get() = fragment.requireContext()

    /** The system download manager. */
    val downloadManager: DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}
