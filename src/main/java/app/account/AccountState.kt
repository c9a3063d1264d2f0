package app.account

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The business (B2B) account of the session, as the login flow keeps it: a login whose answer has
 * no business account clears it with update(null).
 */
open class AccountState(initial: Any? = null) {

    private val state = MutableStateFlow(initial)

    /** The current business account, or null when the session has none. */
    val account: StateFlow<Any?> = state.asStateFlow()

    /** Replaces the business account; null clears it. */
    open fun update(account: Any?) {
        state.value = account
    }
}
