/*
 * Starts four independent coroutines in the given scope, one per screen flow, so a slow or endless
 * flow never blocks the others.
 */
package app.map.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun mapCollectionLaunch(scope: CoroutineScope, fragment: DrawOnMapFragment) {
    scope.launch {
        observeSelection(fragment)
    }
    scope.launch {
        observeDrawMode(fragment)
    }
    scope.launch {
        observeLocation(fragment)
    }
    scope.launch {
        observeCamera(fragment)
    }
}
