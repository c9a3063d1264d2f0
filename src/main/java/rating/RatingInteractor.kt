package rating

import dispatchers.DispatcherProvider
import support.AppRatingManager

/** The profile menu's "rate the app" action: [ratingManager] remembers the ask; work runs on [dispatchers]. */
class RatingInteractor(val ratingManager: AppRatingManager, val dispatchers: DispatcherProvider) {

    /** Whether the rating may still be asked for. */
    fun canAsk(): Boolean = !ratingManager.wasAsked()

    /** Records that the rating was asked for. */
    fun onAsked() = ratingManager.markAsked()
}
