package app.locality.metro

import kotlinx.coroutines.flow.StateFlow

/**
 * The state flow itself, under the name the metro screen's collectors read the view model's
 * flows by.
 */
internal val <T> StateFlow<T>.flow: StateFlow<T>
    get() = this
