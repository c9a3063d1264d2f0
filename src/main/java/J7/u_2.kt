package J7

import android.view.View

/**
 * A view's padding by relative sides (Material's ViewUtils.RelativePadding): [a] start, [b] top,
 * [c] end, [d] bottom.
 */
class u_2(
    @JvmField var a: Int,
    @JvmField var b: Int,
    @JvmField var c: Int,
    @JvmField var d: Int,
) {
    /** A copy of [other]. */
    constructor(other: u_2) : this(other.a, other.b, other.c, other.d)

    /** Sets this padding on [view], start and end by its layout direction. */
    fun applyToView(view: View) {
        view.setPaddingRelative(a, b, c, d)
    }
}
