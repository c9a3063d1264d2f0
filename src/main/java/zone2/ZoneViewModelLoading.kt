package zone2

import androidx.lifecycle.viewModelScope
import coroutines.CoroutineLauncher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The loads the locality screen starts when its view is created; each runs in the view model's
 * scope, so leaving the screen cancels it.
 */

/**
 * Fetches the zones of the current location and applies the zone ids it already holds, so the
 * list opens with the stored selection and the urban area expanded.
 */
@Suppress("UNCHECKED_CAST")
internal fun ZoneViewModel.loadZones() {
    CoroutineLauncher.launch(
        viewModelScope, null, null,
        LoadZonePolygonsAndPublishLambda(this, null) as Function2<CoroutineScope, Continuation<Unit>, Any?>,
        3
    )
}

/** Looks up the locality suggestion of the location the screen was opened on. */
@Suppress("UNCHECKED_CAST")
internal fun ZoneViewModel.loadSuggestionForStartLocation() {
    CoroutineLauncher.launch(
        viewModelScope, null, null,
        LoadSuggestionForLocationLambda(this, null) as Function2<CoroutineScope, Continuation<Unit>, Any?>,
        3
    )
}
