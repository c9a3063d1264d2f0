package app.ui.controls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dimens.Spacing
import it.mivenia.android.R

/**
 * The notice the messaging thread slides in above the message composer once the attachments have
 * reached the maximum file size, called with the composer by the compiled thread composables.
 */
fun ContentScaleCardContent(changed: Int, composer: Composer) {
    val notice: @Composable () -> Unit = { MaxFileSizeNotice() }
    @Suppress("UNCHECKED_CAST")
    (notice as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}

@Composable
private fun MaxFileSizeNotice() {
    Text(
        text = stringResource(R.string.messaging_max_file_size_reached),
        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.standard),
        color = MaterialTheme.colors.error,
        style = MaterialTheme.typography.caption,
    )
}
