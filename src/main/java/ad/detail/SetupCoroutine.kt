/*
 * Starts three independent child coroutines in the receiver scope; they run concurrently and are
 * cancelled with that scope.
 */
package ad.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Setup and launch coroutines needed
 */
fun CoroutineScope.setupCoroutine(fragment: AdDetailFragment) {
    launch { fragment.delayedSectionRefresh() }
    launch { fragment.observeSectionsFlow() }
    launch { fragment.observeTelreTroFlow() }
}
