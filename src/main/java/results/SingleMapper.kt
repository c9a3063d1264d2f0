package results

import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.feedback.SendFeedbackFragment
import feedback.data.FeedbackAttachedFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles the result of an activity launched by a screen; [kind] selects the handling and the type
 * [target] is cast to. Kind 18: the image picked for the feedback form (a content Uri, or null
 * when nothing was picked) is read and attached to the form of the [SendFeedbackFragment].
 */
class SingleMapper(@JvmField val target: Any?, @JvmField val kind: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            18 -> {
                val fragment = target as SendFeedbackFragment
                val uri = result as Uri? ?: return
                val resolver = fragment.requireContext().contentResolver
                // The file is read off the main thread; the form shows it once it is attached.
                fragment.lifecycleScope.launch {
                    val file = withContext(Dispatchers.IO) {
                        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                            if (cursor.moveToFirst()) cursor.getString(0) else null
                        } ?: uri.lastPathSegment
                        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
                        FeedbackAttachedFile(name, bytes)
                    }
                    fragment.viewModel.fileState.value = file
                }
            }
            else -> throw IllegalArgumentException("No result handling of kind $kind")
        }
    }
}
