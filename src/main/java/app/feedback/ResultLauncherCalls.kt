package app.feedback

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

/**
 * Launches with [input] and [options], for a launcher whose input type is not known where it is
 * kept; the input must be of the launcher's contract type.
 */
@Suppress("UNCHECKED_CAST")
internal fun ActivityResultLauncher<*>.a(input: Any?, options: ActivityOptionsCompat?) {
    (this as ActivityResultLauncher<Any?>).launch(input, options)
}
