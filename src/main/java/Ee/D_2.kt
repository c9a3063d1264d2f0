package Ee

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util3.AppUtils

/**
 * Recomposes one line of the map's ad card with the arguments it was first called with: [mode] 7
 * is the label ([value] is its text), 8 the subtitle and 9 the footer ([value] is the ad).
 */
class D_2(
    private val value: Any,
    private val changed: Int,
    private val mode: Int,
    private val modifier: Modifier?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = U.d_2.E(changed or 1)
        when (mode) {
            7 -> AppUtils.AdLabel(value as String, modifier, composer, flags)
            8 -> AppUtils.AdSubtitle(value as Tg.a_2, modifier, composer, flags)
            else -> AppUtils.AdFooter(value as Tg.a_2, modifier, composer, flags)
        }
    }
}
