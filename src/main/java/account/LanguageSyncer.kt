package account

import localization.LanguageSettings

/**
 * Keeps the app's language in step with the session: for a signed-in user the language follows
 * the country and is written to [languageSettings], telling [languageListener]; a signed-out
 * session is cleared through [sessionHandler].
 */
class LanguageSyncer(
    @JvmField val languageSettings: LanguageSettings,
    @JvmField val languageListener: LanguageListener,
    @JvmField val sessionHandler: SessionHandler,
) {

    /** Told the language code ("it", "es") once the stored language has changed. */
    fun interface LanguageListener {
        fun onLanguageChanged(language: String)
    }

    /** Receives the session to keep; null clears it. */
    fun interface SessionHandler {
        fun update(session: Any?)
    }
}
