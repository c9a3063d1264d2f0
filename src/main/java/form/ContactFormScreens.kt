package form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.advertiser.CONTACT_STEP_REASON
import app.advertiser.ContactAdvertiserUiState
import app.advertiser.ContactReason
import it.mivenia.android.R

/**
 * The contact-advertiser form of [state], laid out in [modifier]: the reasons to pick (each pick
 * goes to [onEntryClick]), then the message ([onTextChanged]), the email ([onEmailChanged]) and
 * phone ([onPhoneChanged]) fields, the privacy consent (its text opens the policy through
 * [onOpenLink], its box goes to [onEntryValue]) and the send button, which hands the message to
 * [onSubmit]. [onDismissEvent] closes the reasons sheet ([sheetState]) without a pick and
 * [onClose] leaves the form.
 */
@Composable
fun AppStateHolder(
    modifier: Modifier,
    state: ContactAdvertiserUiState,
    onEmailChanged: (String) -> Unit,
    onPhoneChanged: (String) -> Unit,
    onSubmit: (reason: String) -> Unit,
    onEntryClick: (ContactReason) -> Unit,
    onEntryValue: (String) -> Unit,
    onTextChanged: (String) -> Unit,
    onDismissEvent: () -> Unit,
    onOpenLink: () -> Unit,
    onClose: () -> Unit,
    sheetState: ModalBottomSheetState,
) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(state.title), modifier = Modifier.weight(1f))
            TextButton(onClick = onClose) { Text(text = "\u2715") }
        }
        val reasons = state.contactReasonState
        if (reasons.isVisible && (reasons.currentSelection == null || sheetState.isVisible)) {
            for (entry in reasons.entries) {
                val label = entry.reason.labelRes()
                Text(
                    text = if (label != 0) stringResource(label) else entry.reason.name,
                    modifier = Modifier.fillMaxWidth().clickable { onEntryClick(entry.reason) }.padding(vertical = 8.dp),
                )
            }
            if (reasons.currentSelection != null) {
                TextButton(onClick = onDismissEvent) { Text(text = stringResource(android.R.string.cancel)) }
            }
        }
        if (state.messageState.isVisible) {
            OutlinedTextField(
                value = state.messageState.value,
                onValueChange = onTextChanged,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        OutlinedTextField(
            value = state.emailState.value,
            onValueChange = onEmailChanged,
            isError = state.emailState.isError,
            enabled = state.emailState.isEnabled,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = state.phoneNumberState.value,
            onValueChange = onPhoneChanged,
            isError = state.phoneNumberState.isError,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        if (state.privacyState.isVisible) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = state.privacyState.isChecked,
                    onCheckedChange = { checked -> onEntryValue(checked.toString()) },
                )
                Text(
                    text = stringResource(R.string.privacy_label),
                    modifier = Modifier.clickable(onClick = onOpenLink),
                )
            }
        }
        Button(
            onClick = { onSubmit(state.messageState.value) },
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(state.sendButtonText))
        }
    }
}

/**
 * The footer of the contact form at [step]: past the reason step, a back button that returns to
 * it through [onBack]; laid out in [modifier] when one is given.
 */
@Composable
fun ContactFieldError(step: Int, onBack: () -> Unit, modifier: Modifier?) {
    if (step == CONTACT_STEP_REASON) return
    Row(modifier = (modifier ?: Modifier).fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = onBack) { Text(text = "\u2190") }
    }
}

/** The generic error screen: the error text and a retry button that calls [onRetry]. */
@Composable
fun GenericError(onRetry: () -> Unit) {
    ErrorScreen(stringResource(R.string.strn_generic_error), null, onRetry)
}

/**
 * The no-network screen: the connection error text, a retry button that calls [onRetry] and a
 * back button that calls [onBack].
 */
@Composable
fun NetworkError(onBack: () -> Unit, onRetry: () -> Unit) {
    ErrorScreen(stringResource(R.string.error_network), onBack, onRetry)
}

@Composable
private fun ErrorScreen(message: String, onBack: (() -> Unit)?, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message, textAlign = TextAlign.Center)
        Button(onClick = onRetry, modifier = Modifier.padding(top = 16.dp)) {
            Text(text = stringResource(R.string.label_retry))
        }
        if (onBack != null) {
            TextButton(onClick = onBack) { Text(text = "\u2190") }
        }
    }
}
