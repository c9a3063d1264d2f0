package app.actions

import bm.k0_2
import kotlinx.coroutines.flow.StateFlow

/**
 * The edit state of the update search screen, stored under "NEW_SEARCH", as a read-only view whose
 * [value] is typed: the current [UpdateSearchStateModel]. [a] is the saved state flow it reads,
 * which the saved state handle still writes.
 */
class UpdateSearchStateFlow(flow: StateFlow<Any?>) : k0_2(flow) {
    override val value: UpdateSearchStateModel
        get() = a.value as UpdateSearchStateModel
}
