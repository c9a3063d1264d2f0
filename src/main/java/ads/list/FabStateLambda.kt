/*
 * Chooses the floating action button state for the list. When the feature is enabled, list type is
 * 1, the user is logged in and either the list view is shown or parameter is false, a positive
 * count gives Visible with a list or map entry point and zero gives Hidden; every other case
 * returns PickerViewModel.
 */
package ads.list

import app.ui.model2.UserInfo
import app.analytics2.EntryPoint

class FabStateLambda(private val viewModel: AdsListViewModel2) {
    suspend operator fun invoke(
        it: UserInfo,
        itemCount: Int,
        parameter: Boolean,
        tabPosition: ViewMode,
    ): Any {
        with(viewModel) {
            return if (featureConfig.isRenveLioFabEnabled() && listType == 1 &&
                it.isLoggedIn && (tabPosition == ViewMode.LIST || !parameter)
            ) {
                when {
                    itemCount > 0 -> CollectionSetupState.Visible(
                        if (tabPosition == ViewMode.LIST) {
                            EntryPoint.AdSavedListFab
                        } else {
                            EntryPoint.AdSavedMapFab
                        },
                    )
                    // A negative itemCount skips both branches and also ends up as
                    // PickerViewModel.
                    itemCount == 0 -> CollectionSetupState.Hidden
                    else -> PickerViewModel
                }
            } else {
                PickerViewModel
            }
        }
    }
}
