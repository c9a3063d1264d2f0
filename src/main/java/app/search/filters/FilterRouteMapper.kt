package app.search.filters

import app.complex.ComplexValue
import app.navigation.DefaultFilterView
import app.navigation.EmptyFilterView
import app.navigation.ExpandableMultiSelectDialog
import app.navigation.MultiSelectBottomSheetDialog
import app.navigation.MultiSelectionFilterView
import app.navigation.NavigationAction
import app.navigation.NumericPickerDialogState
import app.navigation.SingleSelectBottomSheetState
import app.navigation.TabsFilterView
import it.mivenia.android.search.data.entity.Search

/**
 * Picks the screen that edits a filter from the filter's detail (its view type, value format and
 * stored values), the way [SearchFilterViewFactory] picks it for a section.
 */
class FilterRouteMapper {

    /**
     * The route to the picker of the filter described by [detail]; [search] is handed to the
     * pickers that save it. An unknown view type gives [EmptyFilterView].
     */
    fun toRoute(detail: ComplexValue, search: Search?): NavigationAction {
        // The pickers read the detail as the map the filter state wrote, in insertion order.
        val values = LinkedHashMap<String, String>(detail.values)
        return when (detail.type) {
            "accordion_single_single", "accordion_single_multi" -> ExpandableMultiSelectDialog(values, search)
            "multi_selection" -> MultiSelectionFilterView(values)
            // Numeric values open the number picker; any other format the default view.
            "tabs", "double_picker", "single_picker" ->
                if (detail.format == "numeric") NumericPickerDialogState(values, search) else DefaultFilterView(values)
            "single_selection_checkboxes" -> SingleSelectBottomSheetState(values, search)
            "checkbox_group" -> MultiSelectBottomSheetDialog(values, search)
            "rowfilter_multi_selector_with_tabs" -> TabsFilterView(values)
            else -> EmptyFilterView
        }
    }
}
