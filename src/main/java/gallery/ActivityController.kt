package gallery

import android.content.Context
import android.widget.Toast
import it.mivenia.android.R

/**
 * Handles what the photo report screen, opened from the gallery, hands back.
 */
object ActivityController {
    /**
     * [result] is true when the report was sent; the user is then thanked. A cancelled report
     * shows nothing.
     */
    @JvmStatic
    fun handleResult(context: Context, result: Any?) {
        if (result == true) {
            Toast.makeText(context, R.string.feedback_sent_message, Toast.LENGTH_SHORT).show()
        }
    }
}
