package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.mivenia.android.R
import proposalstate.AboveMaximum
import proposalstate.BelowMinimum

/**
 * The price proposal form, for code that passes the composer itself: the [state]'s title and
 * description, the price field (each edit goes to [onProposalChanged]), the change from the ad's
 * price, the error of a price out of bounds, and the button that goes on to the contact form
 * ([onNext]), enabled only for a valid price. [onStart] runs once when the form is first shown.
 * [defaults] is the call site's and changes nothing here.
 */
@Suppress("UNUSED_PARAMETER")
fun ProposalContent(
    state: AdInfoState,
    onStart: () -> Unit,
    onProposalChanged: (String) -> Unit,
    onNext: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val body: @Composable () -> Unit = {
        LaunchedEffect(Unit) { onStart() }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            state.title?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
            state.description?.let { Text(it, modifier = Modifier.padding(top = 8.dp)) }
            OutlinedTextField(
                value = state.input.text,
                onValueChange = onProposalChanged,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                label = { state.hint?.let { Text(it) } },
                isError = state.input.isError,
            )
            if (state.price.text.isNotEmpty()) {
                Text(state.price.text, modifier = Modifier.padding(top = 8.dp))
            }
            val errorText = when (val error = state.error) {
                is BelowMinimum -> error.message
                is AboveMaximum -> error.message
                else -> null
            }
            errorText?.let {
                Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(top = 4.dp))
            }
            Button(
                onClick = onNext,
                enabled = state.isSubmitEnabled,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            ) {
                Text(androidx.compose.ui.res.stringResource(R.string.confirm))
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
