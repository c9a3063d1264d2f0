package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.picker.ContentVariant
import app.picker.PickerFragment
import app.update.status.UpdateStatus

/**
 * The themed content of a screen, chosen by [kind]: 2 the picker of the [PickerFragment] in
 * [first] (as shown inside the filters), 4 the not-available screen for the [UpdateStatus] in
 * [first]; any other kind shows nothing. [second] is the screen's state or host, which the
 * content reads itself.
 */
class ScreenContent(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            when (kind) {
                2 -> (first as PickerFragment).ContentVariant(inFilterView = true)
                4 -> NotAvailable(first as UpdateStatus)
                else -> Unit
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}

/** The reason's title above its message, centred on the screen. */
@Composable
private fun NotAvailable(reason: UpdateStatus) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(reason.title), style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        Text(stringResource(reason.message), style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
    }
}
