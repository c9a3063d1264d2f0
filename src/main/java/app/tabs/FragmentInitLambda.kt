/*
 * Collects the fragment's UI state until the calling coroutine is cancelled.
 */
package app.tabs

import app.dispatch.ViewStateCollector

class FragmentInitLambda(private val fragment: TabsFragment) {
    suspend fun invoke(){
        fragment.viewModel.uiState.collect(ViewStateCollector(fragment, 29))
    }
}
