package screen

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.advertiser.CONTACT_STEP_REASON
import app.advertiser.ContactAdvertiserUiState
import app.advertiser.currentStep

/**
 * The top bar of the contact-advertiser screen, as a composable lambda ([kind] 2, the only part
 * it draws): the title of [state], and a back arrow that steps back in the form ([onBack]) past
 * its first step, and leaves the screen ([onNavigateUp]) on it.
 */
class ContactAdvertiserScreenKt(
    private val state: ContactAdvertiserUiState,
    private val onBack: Function0<*>,
    private val onNavigateUp: Function0<*>,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val topBar: @Composable () -> Unit = {
            TopAppBar(
                title = { Text(text = stringResource(state.title)) },
                navigationIcon = {
                    IconButton(onClick = {
                        if (state.currentStep == CONTACT_STEP_REASON) onNavigateUp.invoke() else onBack.invoke()
                    }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (topBar as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
