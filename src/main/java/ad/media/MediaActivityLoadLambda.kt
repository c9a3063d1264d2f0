package ad.media

import app.dispatch.ViewStateCollector
import it.mivenia.android.media.presentation.MediaActivity

/**
 * Suspends for as long as the view model's UI state flow is collected into a ViewStateCollector
 * with selector 4.
 */
internal suspend fun MediaActivityLoadLambda(activity: MediaActivity) {
    activity.viewModel.uiStateFlow.collect(ViewStateCollector(activity, 4))
}
