package callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Window insets listener of [target], selected by [kind]. Kind 21 keeps a bottom sheet dialog
 * above the soft keyboard: the decor view it is set on is padded at the bottom by the keyboard's
 * height. Any other kind leaves the view as it is.
 */
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            21 -> {
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, ime.bottom)
            }
        }
        return insets
    }
}
