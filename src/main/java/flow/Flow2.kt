package flow

import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only state of a screen that can be observed as a flow.
 */
interface Flow2 : StateFlow<Any?>
