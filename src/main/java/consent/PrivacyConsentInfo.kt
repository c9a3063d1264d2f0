package consent

/**
 * Whether the privacy consent checkbox of a form is shown ([app.help.PrivacyConsentState.isVisible])
 * and already checked ([app.help.PrivacyConsentState.isChecked]).
 */
typealias PrivacyConsentInfo = app.help.PrivacyConsentState
