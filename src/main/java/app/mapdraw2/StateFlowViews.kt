package app.mapdraw2

import kotlinx.coroutines.flow.StateFlow

/**
 * The state flow itself, under the name the location picker's collectors read the view model's
 * flows by.
 */
val <T> StateFlow<T>.flow: StateFlow<T>
    get() = this
