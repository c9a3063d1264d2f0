package D1

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/*
 * AndroidX core's view helpers under the names the app's code uses.
 */

/** Window insets of views. */
object b0_2 {
    /** Lets view handle insets as it does by default and returns what it leaves. */
    @JvmStatic
    fun i(insets: WindowInsetsCompat, view: View): WindowInsetsCompat = ViewCompat.onApplyWindowInsets(view, insets)
}

/** The insets of the window view is attached to. */
object T_2 {
    @JvmStatic
    fun a(view: View): WindowInsetsCompat? = ViewCompat.getRootWindowInsets(view)
}

/** Handlers. */
object i_2 {
    /** A handler whose messages are not held back by synchronization barriers (API 28). */
    @JvmStatic
    fun b(looper: Looper): Handler = Handler.createAsync(looper)
}

/** The bottom system window inset, in pixels. */
fun WindowInsetsCompat.a(): Int = systemWindowInsetBottom

/** The left system window inset, in pixels. */
fun WindowInsetsCompat.b(): Int = systemWindowInsetLeft

/** The right system window inset, in pixels. */
fun WindowInsetsCompat.c(): Int = systemWindowInsetRight

/** The top system window inset, in pixels. */
fun WindowInsetsCompat.d(): Int = systemWindowInsetTop

/**
 * Builds window insets from a copy of others; the subclasses are picked by API level and the
 * platform builder underneath uses that level's own way of building.
 */
abstract class A0_2(insets: WindowInsetsCompat) {
    private val builder = WindowInsetsCompat.Builder(insets)

    /** Sets the system window insets. */
    fun g(systemWindowInsets: androidx.core.graphics.Insets) {
        builder.setSystemWindowInsets(systemWindowInsets)
    }

    /** The insets built. */
    fun b(): WindowInsetsCompat = builder.build()
}

/** Builder before API 29. */
class w0_2(insets: WindowInsetsCompat) : A0_2(insets)

/** Builder for API 29. */
class x0_2(insets: WindowInsetsCompat) : A0_2(insets)

/** Builder for API 30 to 33. */
class y0_2(insets: WindowInsetsCompat) : A0_2(insets)

/** Builder from API 34. */
class z0_2(insets: WindowInsetsCompat) : A0_2(insets)
