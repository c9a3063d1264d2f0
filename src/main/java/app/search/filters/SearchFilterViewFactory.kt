/*
 * Chooses the navigation action that opens a search filter section, based on the use case's
 * viewType string. Several view types share one action class; every handled branch passes the use
 * case's values as a LinkedHashMap<Int, Int>, and the dialog and bottom-sheet actions also receive
 * the current Search. create forwards to createSectionView.
 */
package app.search.filters

import app.navigation.DefaultFilterView
import app.navigation.EmptyFilterView
import app.navigation.ExpandableMultiSelectDialog
import app.navigation.MultiSelectBottomSheetDialog
import app.navigation.MultiSelectionFilterView
import app.navigation.NavigationAction
import app.navigation.NumericPickerDialogState
import app.navigation.SingleSelectBottomSheetState
import app.navigation.TabsFilterView
import app.settings.AdUseCase
import it.mivenia.android.search.data.entity.Search
import java.util.LinkedHashMap

class SearchFilterViewFactory {
    fun createSectionView(useCase: AdUseCase, search: Search): NavigationAction {
        // String matching is exact and case-sensitive; any unmatched viewType returns the
        // EmptyFilterView object instead of throwing.
        return when (useCase.viewType) {
            "accordion_single_single", "accordion_single_multi" -> {
                // Each cast to LinkedHashMap throws ClassCastException when values holds another
                // map type or object; the Int type arguments are not checked at runtime.
                ExpandableMultiSelectDialog(
                    useCase.values as LinkedHashMap<Int, Int>,
                    search
                )
            }
            "multi_selection" -> MultiSelectionFilterView(useCase.values as LinkedHashMap<Int, Int>)
            "tabs", "double_picker", "single_picker" -> {
                // Because of the ||, the result depends only on valueType == "numeric":
                // isRange=true with "text" gives false, and isRange=false with "numeric" gives
                // true.
                val useNumericPicker = (useCase.isRange && useCase.valueType == "numeric" || useCase.valueType == "numeric")
                if (useNumericPicker) {
                    NumericPickerDialogState(
                        useCase.values as LinkedHashMap<Int, Int>,
                        search
                    )
                } else {
                    // Non-numeric tabs and pickers get a view built from values alone, without the
                    // Search.
                    DefaultFilterView(useCase.values as LinkedHashMap<Int, Int>)
                }
            }
            "single_selection_checkboxes" -> {
                SingleSelectBottomSheetState(
                    useCase.values as LinkedHashMap<Int, Int>,
                    search
                )
            }
            "checkbox_group" -> {
                MultiSelectBottomSheetDialog(
                    useCase.values as LinkedHashMap<Int, Int>,
                    search
                )
            }
            "rowfilter_multi_selector_with_tabs" -> {
                TabsFilterView(useCase.values as LinkedHashMap<Int, Int>)
            }
            else -> EmptyFilterView
        }
    }

    /** Same as [createSectionView], as the filter bar's click handler calls it. */
    fun create(useCase: AdUseCase, search: Search): NavigationAction = createSectionView(useCase, search)
}
