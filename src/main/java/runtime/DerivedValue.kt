package runtime

import androidx.compose.runtime.State

/**
 * A Compose derived state, as the compiled text code holds it: its value is computed from the
 * states it reads and recomputed when one of them changes.
 */
class DerivedValue(private val state: State<Any?>) : State<Any?> by state
