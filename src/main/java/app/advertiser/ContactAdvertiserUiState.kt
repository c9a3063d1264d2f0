/*
 * Holds the whole contact form: string resource ids for the title and send button, one state per
 * field, an optional error to show and a loading flag.
 */
package app.advertiser

import androidx.annotation.StringRes

data class ContactAdvertiserUiState(
    @StringRes val title: Int,
    @StringRes val sendButtonText: Int,
    val nameState: TextFieldUiState,
    val emailState: EmailUiState,
    val phoneNumberState: PhoneNumberUiState,
    val contactReasonState: ContactReasonUiState,
    val messageState: MessageUiState,
    val privacyState: CheckBoxUiState,
    val saveAdState: CheckBoxUiState,
    val errorState: Throwable?,
    val isLoading: Boolean,
)
