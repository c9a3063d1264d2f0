package app.advertiser

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/** The phone number entry of the contact forms. */
object PhoneNumberComposables {

    /**
     * The country prefix, which opens the country choice through [onCountryClick], beside the
     * number field labelled by the string resource [labelRes]; each edit of the digits goes to
     * [onValueChange]. The field shows an error while [state] has one.
     */
    @JvmStatic
    @Composable
    fun PhoneNumberSection(
        state: PhoneNumberUiState,
        labelRes: Int,
        onCountryClick: () -> Unit,
        onValueChange: (String) -> Unit,
        modifier: Modifier,
    ) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onCountryClick, modifier = Modifier.padding(end = 8.dp)) {
                Text(text = state.country?.value ?: "+")
            }
            OutlinedTextField(
                value = state.value,
                onValueChange = onValueChange,
                label = { Text(text = stringResource(labelRes)) },
                isError = state.isError,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )
        }
    }
}
