package selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * The two buttons under a selection, side by side: cancel ([onCancel]) and confirm ([onConfirm]), in
 * the form the composed callbacks call it: with the composer and the change flags passed by hand.
 */
fun ActionButtons(onConfirm: () -> Unit, onCancel: () -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            OutlinedButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) }
            Button(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
