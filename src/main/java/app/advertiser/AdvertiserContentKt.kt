package app.advertiser

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import content.AdvertiserContentScreen
import scope.CoroutineScopeHolder

/**
 * The body of the contact-advertiser screen's scaffold, as a composable lambda taking the
 * scaffold's padding: the form of [state] ([AdvertiserContentScreen.Content]) with its callbacks.
 * A reason picked in the form goes to [onReasonSelected] with no message; [onNavigateUp] is the
 * form's back, [onShare] its send, [onRetry] the retry after a failure. [onTopBarAction] and
 * [onClose] belong to the screen's bar and sheet, which the form does not call.
 */
class AdvertiserContentKt(
    private val state: ContactAdvertiserUiState,
    private val onNavigateUp: Function0<*>,
    private val onTopBarAction: Function0<*>,
    private val onCall: Function1<*, *>,
    private val onEmail: Function1<*, *>,
    private val onWebsite: Function1<*, *>,
    private val onReasonSelected: Function2<*, *, *>,
    private val onMap: Function1<*, *>,
    private val onPhone: Function1<*, *>,
    private val onShare: Function0<*>,
    private val onRetry: Function0<*>,
    private val onClose: Function0<*>,
    private val theme: CoroutineScopeHolder,
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val pickReason = onReasonSelected as (Any?, Any?) -> Any?
        AdvertiserContentScreen.Content(
            state,
            { reason: Any? -> pickReason(reason, null) },
            onCall,
            onEmail,
            onWebsite,
            onMap,
            onPhone,
            onShare,
            onNavigateUp,
            onRetry,
            theme,
            Modifier.padding(padding),
            composer,
            changed,
        )
    }
}
