/*
 * Handles activity results for the messaging fragment, chosen by kind: 0 marks the thread as
 * blocked by the user, 1 attaches the picked files, and any other kind attaches the camera image.
 */
package app.messaging.thread

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ads.model.BlockedByUser

class ThreadResultCallback(
    private val fragment: MessagingFragment,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // -1 is Activity.RESULT_OK; any other result changes nothing.
            0 -> if (result.resultCode == -1) {
                val viewModel = fragment.viewModel
                // A scroll to the bottom is requested only before the screen is initialized, and
                // only if the thread is not read-only.
                if (!viewModel.initialized) {
                    viewModel.shouldScrollToBottom.value = !viewModel.isReadOnly
                }
                viewModel.threadStatus.value = BlockedByUser
            }
            1 -> if (result.resultCode == -1) {
                val context = fragment.requireContext()
                val data = result.data
                // Clip data, which carries several picked files, wins over a single data URI; with
                // neither, the list is empty and nothing is attached.
                val uriList: List<Uri> = if (data?.clipData != null) {
                    val clipData = data.clipData!!
                    (0 until clipData.itemCount).map { index ->
                        data.clipData!!.getItemAt(index).uri
                    }
                } else if (data?.data != null) {
                    listOf(data.data!!)
                } else {
                    emptyList()
                }
                if (uriList.isNotEmpty()) {
                    fragment.viewModel.addAttachments(context.contentResolver, uriList)
                }
            }
            else -> if (result.resultCode == -1) {
                val imageUri = fragment.viewModel.cameraImageUri
                // If cameraImageUri is null, nothing is attached.
                if (imageUri != null) {
                    fragment.viewModel.addAttachments(
                        fragment.requireContext().contentResolver,
                        listOf(imageUri)
                    )
                }
            }
        }
    }
}
