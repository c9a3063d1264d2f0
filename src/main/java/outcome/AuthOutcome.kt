package outcome

import account.AccountSession

/**
 * The answer of a social login: the [session] it opened, and its [kind], telling whether the social
 * account belonged to an existing account or a new one was made.
 */
data class AuthOutcome(
    val session: AccountSession?,
    val kind: AccountKind,
)

/** Whether a social login signed in an existing account or registered a new one. */
sealed interface AccountKind

/** The social account was already registered. */
data object ExistingAccount : AccountKind

/** A new account was registered with the social account. */
data object NewAccount : AccountKind
