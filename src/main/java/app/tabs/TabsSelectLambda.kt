package app.tabs

class TabsSelectLambda(private val fragment: TabsFragment) {
    suspend fun invoke(){
        // Uses the pager's current page, so the reported tab matches what is visible.
        fragment.viewModel.navigateToTab(
            tabPosition = fragment.binding.viewPager.currentItem,
            source = fragment.initialTab
        )
    }
}
