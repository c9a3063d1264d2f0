/*
 * Gives a toolbar elevation once its scroll view leaves the top and removes it when back at the
 * top. In mode 0 the target must be an EnergyDetailFragment and the change is animated through it;
 * any other mode needs a MaterialToolbar and sets elevation at once. A target of the wrong type
 * throws ClassCastException on the first scroll.
 */
package energy.view

import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.MaterialToolbar

class ScrollListener(
    private val target: Any,
    private val offset: Float,
    private val mode: Int
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        when (mode) {
            0 -> {
                val context = target as EnergyDetailFragment
                // Any scroll below the top counts, even 1 px.
                if (scrollY > 0) {
                    // Throws if the fragment has no toolbar.
                    val toolbar = context.toolbar!!

                    // Animates from the current elevation, so a half-finished animation continues
                    // smoothly.
                    context.animateValue(
                        ViewCompat.getElevation(toolbar),
                        offset
                    )
                } else {
                    context.animateValue(offset, 0.0f)
                }
            }
            else -> {
                val view: MaterialToolbar = target as MaterialToolbar
                if (scrollY > 0) {
                    ViewCompat.setElevation(
                        view,
                        offset
                    )
                } else {
                    ViewCompat.setElevation(
                        view,
                        0f
                    )
                }
            }
        }
    }
}
