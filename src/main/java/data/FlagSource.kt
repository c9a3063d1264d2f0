package data

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A feature flag, identified by [flagId], that can be switched while the app runs; [changes]
 * tells its readers when it was.
 */
class FlagSource(val flagId: Int) {

    private val enabled = MutableStateFlow(false)

    /** Emits the current state, then once more each time the flag is switched. */
    val changes = ChangeSignal(enabled)

    fun isEnabled(): Boolean = enabled.value

    fun setEnabled(isEnabled: Boolean) {
        enabled.value = isEnabled
    }
}
