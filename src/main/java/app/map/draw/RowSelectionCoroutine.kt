/*
 * Rebuilds the view model's travel-mode tab rows as TabItemRow copies, checking exactly the rows
 * whose tag equals the given mode, and wraps them in TravelTimesTabsGroupUiState; a null mode
 * checks rows with a null tag.
 */
package app.map.draw

import app.rows.TabItemRow
import travel.mode.TravelMode

internal class RowSelectionCoroutine(val locationCircle: TravelTimesViewModel) {
    suspend fun invokeSuspend(adId: TravelMode?): TravelTimesTabsGroupUiState {
        val rows = locationCircle.travelModes.map { row ->
            val checked = row.tag == adId
            val properties = row.rowProperties
            TabItemRow(
                position = row.position, iconResource = row.iconResource,
                tag = row.tag, label = row.label,
                checked = checked, rowProperties = properties,
            )
        }
        return TravelTimesTabsGroupUiState(rows)
    }
}
