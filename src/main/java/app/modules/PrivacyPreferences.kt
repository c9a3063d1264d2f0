package app.modules

import android.content.Context
import app.privacy.PrivacyConsentCleaner

/**
 * Where the user's privacy consents are kept: the "privacy_consents" preferences of [context].
 */
class PrivacyPreferences(val context: Context) {

    /** The local store of the consents, which reads, writes and clears them. */
    val consentCleaner: PrivacyConsentCleaner = PrivacyConsentCleaner(this)
}
