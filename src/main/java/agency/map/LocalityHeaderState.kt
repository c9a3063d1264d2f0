package agency.map

import app.ui.controls.Feedback
import kotlin.coroutines.Continuation

/**
 * Maps the selected feedback to the effect the map screen handles once: the feedback together with
 * the ad the map was opened for. No feedback gives [GetBannersContinuation]. It never suspends, so
 * the effect is returned directly.
 */
class LocalityHeaderState(
    private val viewModel: ListingViewModel,
    completion: Continuation<*>?,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(value: Any?, continuation: Continuation<Any?>): Any? {
        val feedback = value as Feedback? ?: return GetBannersContinuation
        return VisibleAdFeedback(viewModel.input.pagedAd?.ad, feedback)
    }
}
