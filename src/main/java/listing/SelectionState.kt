package listing

import kotlinx.coroutines.flow.MutableStateFlow

/** The ads picked in the list, by id; none at first. */
class SelectionState {
    val selectedIds = MutableStateFlow<Set<String>>(emptySet())
}
