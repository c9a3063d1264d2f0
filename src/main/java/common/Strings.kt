package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.fragment.ContentState
import app.ui.components.PrimaryButton
import it.mivenia.android.R

/**
 * The screen containers of the signed-in screens, for code that passes the composer itself.
 */
object Strings {

    /**
     * The content of a screen for signed-in users, laid out in [modifier]: while [state] says the
     * user is not logged in, a login prompt whose button runs [onLogin]; once logged in,
     * [onContentShown] is run (once for each state) so that the host shows its own content.
     */
    @JvmStatic
    fun ContentContainer(
        state: ContentState,
        onLogin: () -> Unit,
        onContentShown: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            if (state.isLoggedIn) {
                LaunchedEffect(state) { onContentShown() }
            } else {
                Column(
                    modifier = modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.home_login_description),
                        style = MaterialTheme.typography.body1,
                        textAlign = TextAlign.Center,
                    )
                    PrimaryButton(
                        title = stringResource(R.string.home_login_label),
                        onClick = onLogin,
                        modifier = Modifier.padding(top = 16.dp),
                    )
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
