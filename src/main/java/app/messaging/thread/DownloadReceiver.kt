package app.messaging.thread

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Follows the downloads of thread attachments: when one completes, [onResult] gets 0 for a
 * successful download and 1 for a failed one; a click on the download notification opens the
 * system downloads screen. The [receiver] is registered on [context]'s application context.
 */
class DownloadReceiver(
    val context: Context,
    private val onResult: (Int) -> Unit,
) {

    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                    val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                    onResult(if (isSuccessful(context, id)) 0 else 1)
                }
                DownloadManager.ACTION_NOTIFICATION_CLICKED -> {
                    context.startActivity(
                        Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
        }
    }

    /** Whether the download [id] ended successfully, read from the download manager. */
    private fun isSuccessful(context: Context, id: Long): Boolean {
        if (id == -1L) return false
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return false
        manager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst()) {
                val column = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                return column >= 0 && cursor.getInt(column) == DownloadManager.STATUS_SUCCESSFUL
            }
        }
        return false
    }
}
