package z

import android.view.ViewConfiguration

/** The platform's fling values, as Compose's Android fling spline reads them. */
object H_2 {

    /** The friction applied to a fling: the platform's scroll friction (0.015 on stock Android). */
    @JvmField
    val a: Float = ViewConfiguration.getScrollFriction()
}
