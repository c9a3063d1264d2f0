package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.mivenia.android.R

/**
 * Building blocks of the chat screen, for code that passes the composer itself: the scaffold and
 * the banners that replace the message composer when a thread is blocked.
 */
object ChatComponents {

    /**
     * The screen scaffold: topBar above, content (given the padding the bars take) below. Bit n
     * of defaults leaves the n-th parameter out; a null slot draws nothing.
     */
    @JvmStatic
    fun renderScaffold(
        modifier: Modifier?,
        scaffoldState: androidx.compose.material.ScaffoldState?,
        topBar: Function2<Composer, Int, Any?>?,
        bottomBar: Function2<Composer, Int, Any?>?,
        snackbarHost: Function3<Any?, Composer, Int, Any?>?,
        floatingActionButton: Function2<Composer, Int, Any?>?,
        floatingActionButtonPosition: Int,
        content: Function3<PaddingValues, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val screenModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        compose(composer) {
            if (scaffoldState != null && defaults and 2 == 0) {
                Scaffold(
                    modifier = screenModifier,
                    scaffoldState = scaffoldState,
                    topBar = { slot(topBar) },
                    bottomBar = { slot(bottomBar) },
                    floatingActionButton = { slot(floatingActionButton) },
                    content = { padding -> content.invoke(padding, currentComposer, 0) },
                )
            } else {
                Scaffold(
                    modifier = screenModifier,
                    topBar = { slot(topBar) },
                    bottomBar = { slot(bottomBar) },
                    floatingActionButton = { slot(floatingActionButton) },
                    content = { padding -> content.invoke(padding, currentComposer, 0) },
                )
            }
        }
    }

    /** The banner of a thread the user blocked: a notice and the action that unblocks. */
    @JvmStatic
    fun renderBlockedByUser(onUnblock: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        compose(composer) {
            Column(modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.unblock_user_notice), textAlign = TextAlign.Center)
                TextButton(onClick = onUnblock) {
                    Text(stringResource(R.string.unblock_user_action))
                }
            }
        }
    }

    /** The banner of a thread the service closed: a notice; tapping it runs onAction. */
    @JvmStatic
    fun renderBlockedBySystem(onAction: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        compose(composer) {
            Text(
                stringResource(R.string.blocked_by_user_notice),
                modifier.fillMaxWidth().clickable(onClick = onAction).padding(16.dp),
                textAlign = TextAlign.Center,
            )
        }
    }

    /** The banner of a thread whose advertiser takes phone calls only, with the number when known. */
    @JvmStatic
    fun renderBlockedPhoneOnly(phoneNumber: String?, modifier: Modifier, composer: Composer, changed: Int) {
        compose(composer) {
            Column(modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.phone_only_notice), textAlign = TextAlign.Center)
                if (!phoneNumber.isNullOrEmpty()) {
                    Text(phoneNumber, textAlign = TextAlign.Center)
                }
            }
        }
    }

    @Composable
    private fun slot(content: Function2<Composer, Int, Any?>?) {
        content?.invoke(currentComposer, 0)
    }

    /** Runs content in composer, at the composer's current position. */
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
