package app.messaging.thread

import androidx.compose.runtime.Composer
import app.util3.AppUtils

/**
 * The animated line of the map's ad card: the footer (price and description) while the card is
 * selected, the subtitle (place and description) otherwise.
 */
class W_2(private val adInfo: Tg.a_2) : (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, selected: Any?, composer: Composer, changed: Int) {
        if (selected as Boolean) {
            AppUtils.AdFooter(adInfo, null, composer, 0)
        } else {
            AppUtils.AdSubtitle(adInfo, null, composer, 0)
        }
    }
}
