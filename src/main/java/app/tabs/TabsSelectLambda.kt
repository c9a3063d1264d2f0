/*
 * Reports the pager's current page and initial tab to the view model.
 */
package app.tabs

class TabsSelectLambda(private val fragment: TabsFragment) {
    suspend fun invoke(){
        fragment.viewModel.navigateToTab(
            position = fragment.binding.viewPager.currentItem,
            entryPoint = fragment.initialTab
        )
    }
}
