/*
 * Suspends while collecting the "Sync.Tag" navigation event stream, passed through bm.u_2.o, into
 * a ViewStateCollector for the view model.
 */
package app.main

import app.dispatch.ViewStateCollector

class LocalityHeaderState(
    private val viewModel: MainViewModel,
) : SuspendFn<Unit> {
    override suspend operator fun invoke() {
            bm.u_2.o(viewModel.navigationEvents.forKey("Sync.Tag"))
                .collect(ViewStateCollector(viewModel, 26))
        }
}
