/*
 * Waits 200 milliseconds, then passes the filter to the view's click callback if one is set at
 * that moment.
 */
package app.ui.controls

import it.mivenia.android.widget.HorizontalChipFiltersView
import kotlinx.coroutines.delay
import ui.filters.ChipFilter

internal suspend fun invokeFilterAfterDelay(view: HorizontalChipFiltersView, filter: ChipFilter) {
    delay(200)
    view.onFilterClick?.invoke(filter)
}
