package flow

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State whose value can be read and set, and observed as a flow.
 */
interface MutableValueFlow : MutableStateFlow<Any?>, Flow2
