package dialogs

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

/** What a snack shows: its [message] (without one nothing is shown), for long when [longDuration]. */
class SnackOptions {
    var message: CharSequence? = null

    var longDuration: Boolean = false
}

/**
 * Shows a short message at the bottom of this context's screen, as [configure] sets it up; a
 * context that is not a screen shows it as a toast.
 */
fun Context.snack(configure: SnackOptions.() -> Unit) {
    val options = SnackOptions().apply(configure)
    val message = options.message ?: return
    val content = (this as? Activity)?.findViewById<View>(android.R.id.content)
    if (content != null) {
        Snackbar.make(content, message, if (options.longDuration) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
    } else {
        Toast.makeText(this, message, if (options.longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
