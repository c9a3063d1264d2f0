package Oa

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util3.AppUtils

/**
 * Recomposes one part of the map's ad card with the arguments it was first called with: [mode] 1
 * is the image ([value] is its url), 2 the text column and 3 the animated subtitle ([value] is the
 * ad).
 */
class b3_2(
    private val value: Any,
    private val selected: Boolean,
    private val modifier: Modifier?,
    private val changed: Int,
    private val mode: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = U.d_2.E(changed or 1)
        when (mode) {
            1 -> AppUtils.AdImage(value as String, selected, modifier, composer, flags)
            2 -> AppUtils.AdContent(value as Tg.a_2, selected, modifier, composer, flags)
            else -> AppUtils.AdToggle(value as Tg.a_2, selected, modifier, composer, flags)
        }
    }
}
