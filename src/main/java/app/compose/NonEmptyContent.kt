package app.compose

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import it.mivenia.android.R

/**
 * The end action of a selection bar while something is selected, for code that passes the composer
 * itself: a confirm button that ends the selection ([onEnd]).
 */
fun NonEmptyContent(onEnd: () -> Unit, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        TextButton(onClick = onEnd) {
            Text(stringResource(R.string.confirm))
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
