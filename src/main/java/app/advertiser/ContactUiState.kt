package app.advertiser

/**
 * Everything the contact form shows.
 */
data class ContactUiState(
    val name: NameFieldState = NameFieldState(),
    val email: EmailFieldState = EmailFieldState(),
    val phoneNumber: PhoneFieldState = PhoneFieldState(),
    val message: MessageState = MessageState("", false),
    val privacy: CheckboxState = CheckboxState(),
    val saveAd: CheckboxState = CheckboxState(),
    val error: Throwable? = null,
    val isLoading: Boolean = false,
    val reasons: ReasonsState = ReasonsState(),
)
