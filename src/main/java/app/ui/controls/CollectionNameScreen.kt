/*
 * Builds the create-collection sheet as a composable lambda and runs it straight in the caller's
 * composer, because this entry point takes the composer and change mask itself instead of being a
 * composable. The sheet holds no state of its own: every value comes from uiState, and every edit
 * or tap goes back through the callbacks.
 */
package app.ui.controls

import ads.list.CollectionNameInputUiState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.mivenia.android.R
import util.ContextUtils

/**
 * The create-collection sheet, for code that passes the composer itself: the name field of
 * [uiState] with its length counter ("3/25"), each edit going to [onNameChanged]; Save runs
 * [onCreateClick] once the name is not blank, and Cancel runs [onClose].
 */
@Suppress("UnusedReceiverParameter")
fun ContextUtils.CollectionNameScreen(
    uiState: CollectionNameInputUiState,
    onNameChanged: (String) -> Unit,
    onCreateClick: () -> Unit,
    onClose: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // Declared as a composable lambda so it can be cast below to its compiled (Composer, Int)
    // form.
    val body: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // A null name shows as an empty field; the text only changes once the caller passes
            // back a uiState with the new name.
            OutlinedTextField(
                value = uiState.name.orEmpty(),
                onValueChange = onNameChanged,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // The counter reads length and maxLength from the state, not from the field; length 3
            // and maxLength 25 give "3/25".
            Text(
                text = "${uiState.length}/${uiState.maxLength}",
                style = MaterialTheme.typography.caption,
                modifier = Modifier.align(Alignment.End).padding(top = 4.dp),
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.End,
            ) {
                TextButton(onClick = onClose) {
                    Text(stringResource(R.string.cancel_collection))
                }
                // A name of only spaces, such as "  ", counts as blank, so Save stays disabled.
                TextButton(onClick = onCreateClick, enabled = !uiState.name.isNullOrBlank()) {
                    Text(stringResource(R.string.save_collection))
                }
            }
        }
    }
    // The cast relies on the compiled form of a parameterless composable lambda, which takes the
    // composer and a change mask; bit 0 of that mask is always set here.
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
