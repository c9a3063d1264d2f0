package utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Argument checks and keyboard helpers.
 */
object CollectionUtils {

    /** Returns [value]; a null value means a provider broke its contract and throws. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    /** Hides the soft keyboard shown for the activity's focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the soft keyboard and clears the focus that opened it. */
    @JvmStatic
    fun dismissKeyboard(activity: Activity) {
        hideKeyboard(activity)
        activity.currentFocus?.clearFocus()
    }

    /** An empty square of [size] dp, placed with [modifier] (none when null). */
    @JvmStatic
    fun spacer(size: Float, modifier: Modifier?, composer: Composer, changed: Int) {
        layout.Spacers.spacer((modifier ?: Modifier).size(size.dp), composer, changed)
    }
}
