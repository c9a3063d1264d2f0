package app.picker

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.Flow

/** Scrolls the list at once so the item at [index] is the first one visible. */
suspend fun LazyListState.f(index: Int) = scrollToItem(index)

/** The list's interaction source; it reports drags and other gestures on the list. */
val LazyListState.g: InteractionSource
    get() = interactionSource

/** The interactions this source emits. */
val InteractionSource.a: Flow<Interaction>
    get() = interactions
