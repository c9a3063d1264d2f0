package app.messaging.thread

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import util.LangHelper

/*
 * The results of the pickers the thread screen opens, handed to its view model.
 */

/** Files picked in the documents app: each picked file is attached. */
internal fun MessagingThreadDetailViewModel.onAttachmentResult(result: ActivityResult) {
    if (result.resultCode != Activity.RESULT_OK) return
    addAttachments(LangHelper.context.contentResolver, pickedUris(result.data))
}

/** Pictures or videos picked in the gallery: each picked one is attached. */
internal fun MessagingThreadDetailViewModel.onMediaResult(result: ActivityResult) {
    if (result.resultCode != Activity.RESULT_OK) return
    addAttachments(LangHelper.context.contentResolver, pickedUris(result.data))
}

/** A photo or video taken with the camera: the file it was written to is attached. */
internal fun MessagingThreadDetailViewModel.onCameraResult(result: ActivityResult) {
    val uri = cameraImageUri
    cameraImageUri = null
    if (result.resultCode != Activity.RESULT_OK || uri == null) return
    addAttachments(LangHelper.context.contentResolver, listOf(uri))
}

/** The uris a picker gave back: several in its clip data, or a single one. */
private fun pickedUris(data: Intent?): List<Uri> {
    data ?: return emptyList()
    val clipData = data.clipData
    if (clipData != null) {
        return (0 until clipData.itemCount).mapNotNull { clipData.getItemAt(it).uri }
    }
    return listOfNotNull(data.data)
}
