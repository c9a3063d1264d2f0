package app.segment

import com.segment.analytics.kotlin.core.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores a reset user in the Segment state: the user id and traits are cleared and
 * [anonymousId] becomes the new anonymous id. Launched on the analytics scope after the in-memory
 * user info was replaced, so the stored state ends up the same.
 */
class ResetBlock(
    private val analytics: Analytics,
    private val anonymousId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        analytics.store.dispatch(UserInfo.ResetAction(anonymousId), UserInfo::class)
    }
}
