package p

import androidx.appcompat.widget.MenuPopupWindow

/**
 * One menu shown by a cascading popup (appcompat's CascadingMenuInfo): the window [a] that shows
 * menu [b], placed at horizontal position [c] (left or right of its parent).
 */
class e_2(
    @JvmField val a: MenuPopupWindow,
    @JvmField val b: l,
    @JvmField val c: Int,
)
