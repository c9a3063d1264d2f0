/*
 * Starts a coroutine in the given scope that collects the fragment's selection results.
 */
package app.picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun LaunchCollectLambda(
    scope: CoroutineScope,
    fragment: PickerFragment
) {
    scope.launch { ResultCollectLambda(fragment) }
}
