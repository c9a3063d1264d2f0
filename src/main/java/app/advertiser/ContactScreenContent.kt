/*
 * Renders the contact-advertiser screen as a callable class. A full-size column hosts the
 * scrollable form and then a ContactFieldError row for the current step. After the column come a
 * call to T1_2.d with the progress message resource while loading, and an error view when
 * errorState is set. Every callback and the sheet state arrive through the constructor and are
 * passed straight on. The exception is reason selection, which is wrapped so that the form's entry
 * click sends the reason with a null message.
 */
package app.advertiser

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.z1_2
import form.AppStateHolder
import form.ContactFieldError
import form.GenericError
import form.NetworkError
import it.mivenia.android.R
import it.mivenia.android.data.network.NetworkNotAvailableException
import message.UiMessage

internal class ContactScreenContent(
    private val state: ContactAdvertiserUiState,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val onEmailChanged: (String) -> Unit,
    private val onPhoneChanged: (String) -> Unit,
    private val onSubmit: (reason: String) -> Unit,
    private val onReasonSelected: (ContactReason, UiMessage?) -> Unit,
    private val onEntryClick: (String) -> Unit,
    private val onTextChanged: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val onOpenLink: () -> Unit,
    private val onClose: () -> Unit,
    private val sheetState: ModalBottomSheetState
) {

    @Composable
    operator fun invoke(
        contentPadding: PaddingValues
    ) {
        // The background comes before the padding, so the colour also fills the padded area.
        Column(
            modifier = Modifier
                .background(
                    MeTheme.colors.bBase1,
                    RectangleShape
                )
                .padding(contentPadding)
                .fillMaxSize()
        ) {
            // Keyed on onReasonSelected, so the adapter lambda keeps its identity across
            // recompositions until that callback changes; it fixes the message argument to null.
            val onReasonClick = remember(onReasonSelected) {
                { reason: ContactReason -> onReasonSelected(reason, null) }
            }
            // Weight with fill takes all the height left over after the error row, so the form
            // scrolls while that row stays below it.
            AppStateHolder(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 16.dp),
                state = state,
                onEmailChanged = onEmailChanged,
                onPhoneChanged = onPhoneChanged,
                onSubmit = onSubmit,
                onEntryClick = onReasonClick,
                onEntryValue = onEntryClick,
                onTextChanged = onTextChanged,
                onDismissEvent = onDismiss,
                onOpenLink = onOpenLink,
                onClose = onClose,
                sheetState = sheetState
            )
            ContactFieldError(state.currentStep, onBack, null)
        }
        // Emitted after the Column, so this content and the error views go to the enclosing parent
        // layout, not into the column.
        if (state.isLoading) {
            T1_2.d(z1_2.H(R.string.report_user_progress_message))
        }
        // NetworkNotAvailableException gets a view with both back and retry, any other non-null
        // error gets retry only, and null shows nothing.
        when (state.errorState) {
            is NetworkNotAvailableException -> NetworkError(onBack, onRetry)
            null -> Unit
            else -> GenericError(onRetry)
        }
    }
}
