package messaging

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import it.mivenia.android.R

/**
 * The top bar of the conversations screen, titled "Messages"; nothing is drawn when the screen
 * shows no top bar ([showTopBar] false, as when the list sits beside a conversation).
 */
class ThreadsTopBar(private val showTopBar: Boolean) : Function2<Composer, Int, Unit> {

    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            if (showTopBar) {
                TopAppBar(title = { Text(stringResource(R.string.messages)) })
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
