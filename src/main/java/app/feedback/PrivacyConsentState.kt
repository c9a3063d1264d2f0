package app.feedback

/** State of the privacy consent checkbox. */
interface PrivacyConsentState

object PrivacyChecked : PrivacyConsentState {
    override fun toString(): String = "Checked"
}

object PrivacyUnchecked : PrivacyConsentState {
    override fun toString(): String = "Unchecked"
}

object PrivacyHidden : PrivacyConsentState {
    override fun toString(): String = "Hidden"
}

/** Sending was tried without the required consent. */
object PrivacyError : PrivacyConsentState {
    override fun toString(): String = "Error"
}
