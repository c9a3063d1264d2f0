package app.ui.controls

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ads.model.BlockedBySystem
import app.ads.model.BlockedByUser
import app.ads.model.BlockedPhoneOnly
import app.ads.model.ParcelableModel
import app.ui.ChatComponents

/**
 * The banner a blocked messaging thread shows in place of the message composer, chosen by the
 * thread's blocked [reason]: a thread the user blocked offers [onUnblock]; one the service closed
 * hands a tap to [onAction]; a phone-only advertiser gets the phone notice. Any other reason shows
 * nothing. Called with the composer by the compiled thread composables.
 */
fun ContentScaleCard(
    reason: ParcelableModel,
    onAction: (String?) -> Unit,
    onUnblock: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    // Each reason renders in its own group, so a change of reason replaces the banner instead of
    // reusing the slots of another one.
    composer.startReplaceGroup(reason.javaClass.name.hashCode())
    when (reason) {
        is BlockedByUser -> ChatComponents.renderBlockedByUser(onUnblock, modifier, composer, changed)
        is BlockedBySystem -> ChatComponents.renderBlockedBySystem({ onAction(null) }, modifier, composer, changed)
        is BlockedPhoneOnly -> ChatComponents.renderBlockedPhoneOnly(reason.phoneNumber, modifier, composer, changed)
        else -> Unit
    }
    composer.endReplaceGroup()
}
