package app.filterstate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.callbacks.ChildItem

/**
 * The options of one filter group as a selection screen shows them; [items] changes as options are
 * picked, and the screen recomposes with it.
 */
class FilterGroupState(initialItems: List<ChildItem> = emptyList()) {

    /** The group's options as they are now. */
    val items: MutableState<List<ChildItem>> = mutableStateOf(initialItems)
}
