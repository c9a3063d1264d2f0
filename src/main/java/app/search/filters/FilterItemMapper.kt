/*
 * Turns backend settings rows into filter-panel UI states, choosing the state class from the row's
 * rowType string, and turns UI states back into settings rows. toUiState copies the label or
 * title, icon and tracking id into the chosen state, giving the row its list position as id and
 * each child its index within children. Bubble selectors and steppers mark the first child whose
 * valueFlag is true as selected. After the state is built, a hidden value the state already has
 * wins and filter.hidden only fills a null. The reverse direction wraps the state's toRowData() in
 * a new SettingsRow, and map simply delegates to it.
 */
package app.search.filters

import app.rows.AdvancedRow
import app.rows.BubbleSelector
import app.rows.BubbleSelectorItem
import app.rows.Checkbox
import app.rows.CheckboxGroup
import app.rows.FilterItemState
import app.rows.GroupedCheckbox
import app.rows.GroupedRadioButton
import app.rows.PickerRow
import app.rows.RadioTextGroupRow
import app.rows.SeparatorRow
import app.rows.SingleSelectionCheckboxGroupRow
import app.rows.SpacerRow
import app.rows.StepperItemRow
import app.rows.StepperRow
import app.rows.SwitchRow
import app.rows.TabGroupRow
import app.rows.TabItemRow
import app.rows.TagListItemRow
import app.settings.SettingsRow

/**
 * Mapper that converts between [SettingsRow] domain models
 * and [FilterItemState] UI states for the filter panel.
 */
class FilterItemMapper {

    /**
     * Treats a null valueFlag as unselected and returns -1 when no child is selected or there are
     * no children; for flags [null, false, true, true] it returns 2, so any later selected
     * children are ignored.
     */
    companion object {
        /**
         * Helper function to find the index of the first selected child.
         */
        private fun indexOfFirstSelected(row: SettingsRow): Int =
            row.children.indexOfFirst { it.valueFlag ?: false }
    }

    /**
     * Converts a [SettingsRow] model to a [FilterItemState] instance,
     * or null when the row type is missing or not handled.
     * Extracts UI-relevant properties from the domain model.
     *
     * @param position The index of this item in the filter list, used as its id
     */
    fun toUiState(position: Int, filter: SettingsRow): FilterItemState? {
        // Matching is on the exact rowType string; a null or unlisted type falls to else and
        // yields null. Single checkboxes and grouped radio or checkbox rows show filter.label,
        // containers show filter.title, the separator shows valueText and the picker shows title
        // with label as its selected-value text. Child ids restart at 0 in every group. The
        // single-selection group takes its default from singleRow rather than from child flags,
        // and a tag list with a null value gets an empty string. The switch reads children[1], so
        // a switch row with fewer than two children throws IndexOutOfBoundsException.
        val state = when (filter.rowType) {
            "rowcheckbox" -> app.rows.Checkbox(
                id = position,
                label = filter.label,
                checked = filter.valueFlag ?: false,
                idTrackOmni = filter.idTrackOmni
            )
            "rowcheckboxes" -> CheckboxGroup(
                id = position,
                label = filter.title,
                icon = filter.icon,
                children = filter.children.mapIndexed { idx, item ->
                    Checkbox(
                        id = idx,
                        label = item.label,
                        checked = item.valueFlag ?: false,
                        idTrackOmni = item.idTrackOmni
                    )
                },
                idTrackOmni = filter.idTrackOmni
            )
            "rowcheckbox_grouped" -> GroupedCheckbox(
                id = position,
                label = filter.label,
                checked = filter.valueFlag ?: false,
                idTrackOmni = filter.idTrackOmni
            )
            "rowbubbleselector" -> BubbleSelector(
                id = position,
                label = filter.title,
                icon = filter.icon,
                children = filter.children.mapIndexed { idx, item ->
                    BubbleSelectorItem(
                        id = idx,
                        label = item.label,
                        value = item.description,
                        idTrackOmni = item.idTrackOmni
                    )
                },
                selectedChildIndex = indexOfFirstSelected(filter),
                idTrackOmni = filter.idTrackOmni
            )
            "rowradio_grouped" -> GroupedRadioButton(
                id = position,
                label = filter.label,
                checked = filter.valueFlag ?: false,
                idTrackOmni = filter.idTrackOmni
            )
            "single_selection_rowcheckboxes" -> SingleSelectionCheckboxGroupRow(
                id = position,
                label = filter.title,
                icon = filter.icon,
                defaultRowIndex = filter.singleRow,
                children = filter.children.mapIndexed { idx, item ->
                    Checkbox(
                        id = idx,
                        label = item.label,
                        checked = item.valueFlag ?: false,
                        idTrackOmni = item.idTrackOmni
                    )
                },
                idTrackOmni = filter.idTrackOmni
            )
            "rowstepper" -> StepperRow(
                id = position,
                label = filter.title,
                icon = filter.icon,
                children = filter.children.mapIndexed { idx, item ->
                    StepperItemRow(id = idx, label = item.label, idTrackOmni = item.idTrackOmni)
                },
                defaultRowIndex = indexOfFirstSelected(filter),
                idTrackOmni = filter.idTrackOmni
            )
            "rowtabgroup" -> TabGroupRow(
                id = position,
                label = filter.title,
                icon = filter.icon,
                children = filter.children.mapIndexed { idx, item ->
                    TabItemRow(
                        id = idx,
                        label = item.label,
                        checked = item.valueFlag ?: false,
                        idTrackOmni = item.idTrackOmni,
                        rowKey = item.key,
                        rowType = item.type,
                        rowFilter = item.filter
                    )
                },
                idTrackOmni = filter.idTrackOmni
            )
            "rowseparator" -> SeparatorRow(
                id = position,
                label = filter.valueText,
                idTrackOmni = filter.idTrackOmni
            )
            "rowadvanced" -> AdvancedRow(
                id = position,
                opened = filter.opened,
                label = filter.textOpen,
                secondaryLabel = filter.textSelected,
                closeLabel = filter.textClose,
                idTrackOmni = filter.idTrackOmni
            )
            "rowtaglist" -> TagListItemRow(
                id = position,
                label = filter.title,
                icon = filter.icon,
                value = filter.value?.toString().orEmpty(),
                idTrackOmni = filter.idTrackOmni
            )
            "rowradiotextgroup" -> RadioTextGroupRow(
                id = position,
                label = filter.title,
                icon = filter.icon,
                children = filter.children.mapIndexed { idx, item ->
                    app.rows.RadioTextRow(
                        id = idx,
                        label = item.label,
                        icon = item.icon,
                        idTrackOmni = item.idTrackOmni,
                        checked = item.valueFlag ?: false
                    )
                },
                idTrackOmni = filter.idTrackOmni
            )
            "rowfilter" -> PickerRow(
                id = position,
                label = filter.title,
                icon = filter.icon,
                titleSearchString = filter.label2,
                selectedValueDescription = filter.label,
                selected = filter.selected,
                idTrackOmni = filter.idTrackOmni,
                rowKey = filter.key
            )
            "rowspacer" -> SpacerRow(
                id = position,
                idTrackOmni = filter.idTrackOmni
            )
            "rowswitch" -> SwitchRow(
                id = position,
                icon = filter.icon,
                label = filter.title,
                idTrackOmni = filter.idTrackOmni,
                valueFlag = filter.children[1].valueFlag ?: false
            )
            else -> null
        }
        // Only a built state is touched; a null result for an unhandled type passes straight
        // through.
        if (state != null) {
            // A hidden value already set on the state is kept and filter.hidden is copied only
            // when the state's is null: state null with filter true gives true, while state false
            // with filter true stays false.
            state.hidden = state.hidden ?: filter.hidden
        }
        // Callers get null for unhandled row types, so they have to cope with a missing state for
        // those rows.
        return state
    }

    /**
     * Converts a [FilterItemState] instance back to a [SettingsRow] model.
     * Maps UI properties to the domain model format.
     */
    fun toFilterModel(filter: FilterItemState): SettingsRow = SettingsRow(filter.toRowData())

    /** Same as [toFilterModel]. */
    fun map(filter: FilterItemState): SettingsRow = toFilterModel(filter)
}
