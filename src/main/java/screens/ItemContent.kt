package screens

import androidx.compose.runtime.Composer
import analytics.system.AppUtils
import offers.StatusBadge

/** Draws the status row of [item] again, for the restart lambda of that composable. */
fun ScreenComposables.itemContent(item: StatusBadge, composer: Composer, changed: Int) {
    AppUtils.StatusRow(item, composer, changed)
}
