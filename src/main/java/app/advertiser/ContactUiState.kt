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
) {
    companion object {
        /** [state] with its message text replaced by [text]; whether contact details are asked stays. */
        @JvmStatic
        fun withMessage(state: ContactUiState, text: String): ContactUiState =
            state.copy(message = state.message.copy(text = text))
    }
}
