package app.filter

import app.core.ProfileHelper
import app.ui.model2.UserInfo

/**
 * Combines three states of the searches list. Without a [profileHelper] it builds the filter
 * chips from the user, the list counts and the selected filter key; with one it turns the chosen
 * filters, the counts and the saved list offset into the query of that page.
 */
class SearchFilterCombineLambda(
    private val viewModel: SearchListViewModel,
    private val profileHelper: ProfileHelper?,
    /** 0 for the filter chips combiner, null for the page query one. */
    private val label: Int?,
) : suspend (Any?, Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val loader = SearchPageLoader()
        val profileHelper = profileHelper
        return if (profileHelper == null) {
            loader.loadFilters(first as UserInfo, second as PickerAlignment, third as String, viewModel)
        } else {
            loader.loadSearchList(
                first as FiltersState,
                second as PickerAlignment,
                (third as Number).toInt(),
                profileHelper,
                viewModel,
            )
        }
    }
}
