package predraw

import android.view.ViewTreeObserver

/**
 * Waits for the view of [host] to be measured: at the first pre-draw where it has a width and a
 * height, it removes itself and hands them to [onSize]. Drawing is never held back.
 */
class SizePreDrawListener(
    private val host: PreDrawHost,
    private val onSize: (width: Int, height: Int) -> Unit,
) : ViewTreeObserver.OnPreDrawListener {

    private var delivered = false

    override fun onPreDraw(): Boolean {
        val view = host.view
        if (!delivered && view.width > 0 && view.height > 0) {
            delivered = true
            view.viewTreeObserver.removeOnPreDrawListener(this)
            onSize(view.width, view.height)
        }
        return true
    }
}
