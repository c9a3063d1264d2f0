/*
 * Builds the not-available screen as a composable body and runs it with the composer the caller
 * passes in. The reason's title and message come from the state; the one button calls onSupport.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The screen shown instead of the app, for code that passes the composer itself: the reason's
 * title above its message, centred, and a button that leaves the screen ([onSupport]).
 */
fun ShowNotAvailable(state: AppNotAvailableUiState, onSupport: () -> Unit, composer: Composer, changed: Int) {
    // The layout is held as a composable lambda so that it can be invoked below with the given
    // composer.
    val body: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title and the message are string resource ids, resolved here in the current
            // configuration.
            Text(stringResource(state.title), style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
            Text(stringResource(state.message), style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
            Button(onClick = onSupport) {
                // The label is the platform's OK string, not one of the app's resources.
                Text(stringResource(android.R.string.ok))
            }
        }
    }
    // The cast lets the lambda run as a function of composer and changed flags, with the lowest
    // flag bit set.
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
