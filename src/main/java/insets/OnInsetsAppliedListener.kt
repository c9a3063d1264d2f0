package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Told the window insets applied to a view, insets first; returns the insets left for the
 * children. Set with ViewCompat.setOnApplyWindowInsetsListener.
 */
interface OnInsetsAppliedListener : OnApplyWindowInsetsListener {
    fun onInsetsApplied(insets: WindowInsetsState, view: View): WindowInsetsState

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        onInsetsApplied(insets, v)
}
