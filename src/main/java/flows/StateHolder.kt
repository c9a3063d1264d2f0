package flows

import kotlinx.coroutines.flow.StateFlow

/** A flow that always holds a current value, as the app's shared states hand it out. */
interface StateHolder : StateFlow<Any?>
