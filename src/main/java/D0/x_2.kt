package D0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The state of a subcomposed slot: [f] says whether its content is active (composed) or kept
 * deactivated, its nodes held for reuse.
 */
class x_2(@JvmField val f: MutableState<Boolean> = mutableStateOf(true))
