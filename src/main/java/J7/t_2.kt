package J7

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Applies window insets to a view (Material's ViewUtils.OnApplyWindowInsetsListener), given the
 * padding the view had before any inset was applied, so repeated passes do not add up.
 */
fun interface t_2 {
    /** Applies [insets] to [view] on top of [padding]; returns the insets left for the children. */
    fun a(view: View, insets: WindowInsetsCompat, padding: u_2): WindowInsetsCompat
}
