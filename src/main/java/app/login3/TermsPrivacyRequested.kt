package app.login3

/** The user asked to read the terms of service, or the privacy policy when [privacy], from a login screen. */
data class TermsPrivacyRequested(val privacy: Boolean) : LoginScreenState
