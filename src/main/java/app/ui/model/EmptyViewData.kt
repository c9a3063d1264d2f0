package app.ui.model

import android.view.Gravity
import androidx.annotation.DrawableRes

/**
 * What an empty view shows: an optional background icon (0 for none), a title, a subtitle and an
 * action button label (null hides them), the [navigator] the action button runs (null keeps the
 * view's own) and the [gravity] of the view inside a FrameLayout parent.
 */
data class EmptyViewData(
    @DrawableRes val backgroundIconResId: Int,
    val title: String?,
    val subtitle: String?,
    val actionName: String?,
    var navigator: (() -> Any?)? = null,
    val gravity: Int = Gravity.CENTER,
) {
    /** The action the empty view's button runs; same as [navigator]. */
    var action: (() -> Any?)?
        get() = navigator
        set(value) { navigator = value }
}
