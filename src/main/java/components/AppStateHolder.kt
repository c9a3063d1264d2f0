/*
 * Draws an advertiser's contact form from a ContactUiState and sends every user action back
 * through callbacks. The form keeps no state of its own except its scroll position. Each field
 * shows only what the state holds, so an edit appears only once its callback produces a new state.
 * The contact-detail fields and the error texts come from flags in that state. A displayed error
 * is acknowledged through onErrorHandled once for each error value.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.advertiser.ContactUiState
import contactform.ContactReason
import it.mivenia.android.R
import mappers.labelRes

/** The app's stateless screen contents, drawn from the state their screen holds. */
object AppStateHolder {

    /**
     * The contact form of an advertiser: the reasons to pick, the message, the contact details
     * (shown when the form asks for them), the privacy consent and the save-ad choice, and the
     * send button. Every edit goes back through its callback; an error shown is handed back
     * through [onErrorHandled] once displayed.
     */
    @Composable
    fun ContactForm(
        state: ContactUiState,
        onBack: () -> Any,
        onNameChanged: (String) -> Unit,
        onPhoneNumberChanged: (String) -> Unit,
        onEmailChanged: (String) -> Unit,
        onMessageChanged: (String) -> Unit,
        onPrivacyChecked: (Boolean) -> Unit,
        onSaveAdChecked: (Boolean) -> Unit,
        onContactReasonSelected: (ContactReason) -> Unit,
        onTermsClicked: () -> Unit,
        onPrivacyClicked: () -> Unit,
        onCountryCodeClick: () -> Unit,
        onSendClicked: () -> Unit,
        onErrorHandled: () -> Unit,
    ) {
        // The padding comes after verticalScroll, so it scrolls with the content. The scroll lets
        // the form grow past the screen when the contact fields appear under the message.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The back button's label is an arrow character, and whatever onBack returns is
            // ignored.
            TextButton(onClick = { onBack() }) { Text("\u2190") }

            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // There is one chip per reason. A chip is selected when its reason equals the
                // reason of the selected entry, so with no selection (null) no chip is selected.
                for (reason in state.reasons.reasons) {
                    FilterChip(
                        selected = state.reasons.selected?.reason == reason,
                        onClick = { onContactReasonSelected(reason) },
                        label = { Text(stringResource(reason.labelRes())) },
                    )
                }
            }

            OutlinedTextField(
                value = state.message.text,
                onValueChange = onMessageChanged,
                modifier = Modifier.fillMaxWidth(),
                minLines = 3,
            )

            if (state.message.requiresContactInfo) {
                // A null name shows as an empty field. The first-name error line appears under the
                // field only while state.name.isError is set.
                OutlinedTextField(
                    value = state.name.name.orEmpty(),
                    onValueChange = onNameChanged,
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    isError = state.name.isError,
                    supportingText = if (state.name.isError) {
                        { Text(stringResource(R.string.error_firstName)) }
                    } else {
                        null
                    },
                )
                OutlinedTextField(
                    value = state.email.email.orEmpty(),
                    onValueChange = onEmailChanged,
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    isError = state.email.isError,
                    supportingText = if (state.email.isError) {
                        { Text(stringResource(R.string.email_invalid)) }
                    } else {
                        null
                    },
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // With no country code set, the button shows "+". The code itself is never
                    // typed here; tapping the button only runs onCountryCodeClick.
                    TextButton(onClick = onCountryCodeClick) { Text(state.phoneNumber.countryCode ?: "+") }
                    OutlinedTextField(
                        value = state.phoneNumber.phoneNumber.orEmpty(),
                        onValueChange = onPhoneNumberChanged,
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        label = { Text(stringResource(R.string.label_phone_number)) },
                    )
                }
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The box reflects state.privacy.first, and each change goes through
                // onPrivacyChecked. The two buttons beside it only run their callbacks.
                Checkbox(checked = state.privacy.first, onCheckedChange = onPrivacyChecked)
                TextButton(onClick = onPrivacyClicked) { Text(stringResource(R.string.privacy_label)) }
                TextButton(onClick = onTermsClicked) { Text(stringResource(R.string.account_privacy)) }
            }
            // The consent the form was sent without (second): its error, under the box.
            if (state.privacy.second) {
                Text(stringResource(R.string.field_required), color = MaterialTheme.colorScheme.error)
            }

            // The save-ad choice is offered only when the ad can be saved (first), checked as
            // the user left it (second).
            if (state.saveAd.first) {
                // This checkbox has no label of its own, only the box.
                Checkbox(checked = state.saveAd.second, onCheckedChange = onSaveAdChecked)
            }

            // Every error shows the same generic message. Because LaunchedEffect is keyed on
            // state.error, onErrorHandled runs once when an error first appears and again only
            // when a different error value replaces it.
            if (state.error != null) {
                Text(stringResource(R.string.dialog_generic_error_message))
                LaunchedEffect(state.error) { onErrorHandled() }
            }

            // The button is disabled while state.isLoading is true, so a second send cannot start
            // during a running one. While loading, a spinner takes the place of the label.
            Button(
                onClick = onSendClicked,
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) {
                if (state.isLoading) {
                    CircularProgressIndicator()
                } else {
                    Text(stringResource(R.string.feedback_send))
                }
            }
        }
    }
}
