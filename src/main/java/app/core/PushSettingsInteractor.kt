package app.core

import ad2.AdRepository

/**
 * The push settings the saved-search alert screens change: the repository the push state of the
 * user's searches is kept in, and the account they belong to (null when signed out).
 */
class PushSettingsInteractor(
    val pushRepository: AdRepository,
    val account: Any?,
)
