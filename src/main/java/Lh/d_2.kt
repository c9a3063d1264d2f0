package Lh

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util3.AppUtils

/** Recomposes the map's ad card with the arguments it was first called with. */
class d_2(
    private val adInfo: Tg.a_2,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        AppUtils.AdCard(adInfo, selected, onClick, modifier, composer, U.d_2.E(changed or 1))
    }
}
