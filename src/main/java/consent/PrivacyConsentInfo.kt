package consent

/**
 * Whether the privacy consent checkbox of a form is shown ([isVisible]) and already checked
 * ([isChecked]).
 */
data class PrivacyConsentInfo(
    val isVisible: Boolean,
    val isChecked: Boolean,
)
