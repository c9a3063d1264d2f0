package flags

import ad.RatingPromptCheckLambda
import app.galsatro.AppMapAdapter
import kotlinx.coroutines.CoroutineScope

/**
 * Checks, on the dispatcher it is run on (it reads preferences), whether the app rating prompt
 * may show now, for a kind 13 [holder]: its primary slot holds the ad repository with the rater
 * preferences, its secondary slot the app flags.
 */
class FlagCheckTask(
    private val holder: AppMapAdapter,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = RatingPromptCheckLambda(holder).shouldShowPrompt()
}
