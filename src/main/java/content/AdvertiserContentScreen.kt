/*
 * Lays out the contact-advertiser form in Compose for a caller that passes its own Composer. The
 * untyped callbacks are cast to the types the widgets need, and the whole layout is built as a
 * composable lambda, which is then invoked directly with the caller's composer. A non-null error
 * state replaces the form with an error view. Otherwise the form is shown, and while loading the
 * send button is disabled and a spinner is drawn over the form.
 */
package content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.advertiser.ContactAdvertiserUiState
import it.mivenia.android.R
import scope.CoroutineScopeHolder

/**
 * The content of the contact-advertiser screen, for code that passes the composer itself.
 */
object AdvertiserContentScreen {

    /**
     * The contact form of [state] laid out in [modifier]: the reasons to pick ([onReasonSelected],
     * with the picked reason), the name ([onNameChanged]), email ([onEmailChanged]), message
     * ([onMessageChanged]) and phone ([onPhoneChanged]) fields, the privacy consent
     * ([onPrivacyChecked], with the new checked state) and the send button ([onSend]). While
     * loading it shows a progress indicator over the form; after a failure, the error with a retry
     * button ([onRetry]) and a back button ([onBack]). [scopeHolder] is the scope of the screen,
     * which the caller's callbacks run their work in.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Content(
        state: ContactAdvertiserUiState,
        onReasonSelected: Function1<*, *>,
        onNameChanged: Function1<*, *>,
        onEmailChanged: Function1<*, *>,
        onMessageChanged: Function1<*, *>,
        onPrivacyChecked: Function1<*, *>,
        onPhoneChanged: Function1<*, *>,
        onSend: Function0<*>,
        onBack: Function0<*>,
        onRetry: Function0<*>,
        scopeHolder: CoroutineScopeHolder,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        // Takes Any? because each reason entry passes its ContactReason.
        @Suppress("UNCHECKED_CAST")
        val pickReason = onReasonSelected as (Any?) -> Unit
        // Casts any of the four text callbacks to the (String) -> Unit that OutlinedTextField's
        // onValueChange needs.
        @Suppress("UNCHECKED_CAST")
        val textChange = { callback: Function1<*, *> -> callback as (String) -> Unit }
        // The checkbox passes the new checked state, not the old one.
        @Suppress("UNCHECKED_CAST")
        val privacyChange = onPrivacyChecked as (Boolean) -> Unit
        // The layout is kept in a lambda so it can be invoked with the Composer passed in, not one
        // from an enclosing composition.
        val body: @Composable () -> Unit = {
            Box(modifier = (modifier ?: Modifier).fillMaxSize()) {
                // The error view wins over everything else, loading included; none of the form
                // fields are shown while errorState is set.
                if (state.errorState != null) {
                    Column(
                        modifier = Modifier.fillMaxSize().padding(24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(text = stringResource(R.string.strn_generic_error))
                        Button(onClick = { onRetry.invoke() }, modifier = Modifier.padding(top = 16.dp)) {
                            Text(text = stringResource(R.string.label_retry))
                        }
                        // The back button's label is only an arrow character, with no string
                        // resource.
                        TextButton(onClick = { onBack.invoke() }) { Text(text = "\u2190") }
                    }
                } else {
                    // verticalScroll comes before padding, so the padding scrolls along with the
                    // content.
                    Column(
                        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        Text(text = stringResource(state.title))
                        if (state.contactReasonState.isVisible) {
                            for (entry in state.contactReasonState.entries) {
                                // AD, AGENCY, VISIT_REQUEST and PRICE_PROPOSAL have label 0, which
                                // is no resource id, so such a reason shows its enum name, for
                                // example AD.
                                val label = entry.reason.labelRes()
                                Text(
                                    text = if (label != 0) stringResource(label) else entry.reason.name,
                                    modifier = Modifier.fillMaxWidth().clickable { pickReason(entry.reason) }.padding(vertical = 8.dp),
                                )
                            }
                        }
                        OutlinedTextField(
                            value = state.nameState.value,
                            onValueChange = textChange(onNameChanged),
                            isError = state.nameState.isError,
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        // Of the text fields, only the email field can be disabled by the state.
                        OutlinedTextField(
                            value = state.emailState.value,
                            onValueChange = textChange(onEmailChanged),
                            isError = state.emailState.isError,
                            enabled = state.emailState.isEnabled,
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        OutlinedTextField(
                            value = state.phoneNumberState.value,
                            onValueChange = textChange(onPhoneChanged),
                            isError = state.phoneNumberState.isError,
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        // The message field is multi-line and, unlike the others, shows no error
                        // state.
                        if (state.messageState.isVisible) {
                            OutlinedTextField(
                                value = state.messageState.value,
                                onValueChange = textChange(onMessageChanged),
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                        if (state.privacyState.isVisible) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Checkbox(checked = state.privacyState.isChecked, onCheckedChange = privacyChange)
                                Text(text = stringResource(R.string.privacy_label))
                            }
                        }
                        // Sending is blocked only while loading; field errors do not disable the
                        // button.
                        Button(
                            onClick = { onSend.invoke() },
                            enabled = !state.isLoading,
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text(text = stringResource(state.sendButtonText))
                        }
                    }
                    // Drawn after the Column in the same Box, so the spinner sits centred on top
                    // of the form.
                    if (state.isLoading) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }
            }
        }
        // The caller's changed flags are passed on with their lowest bit set.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
