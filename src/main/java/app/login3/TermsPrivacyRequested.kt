package app.login3

/** The user asked to read the terms of service and the privacy policy from a login screen. */
data object TermsPrivacyRequested : LoginScreenState
