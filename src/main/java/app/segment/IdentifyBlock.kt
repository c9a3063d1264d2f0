package app.segment

import com.segment.analytics.kotlin.core.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.Continuation

/**
 * Stores the identified user in the Segment state: [userId] and its [traits] replace the previous
 * ones, the anonymous id is kept.
 */
class IdentifyBlock(
    private val analytics: Analytics,
    private val userId: String,
    private val traits: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        analytics.store.dispatch(UserInfo.SetUserIdAndTraitsAction(userId, traits), UserInfo::class)
    }
}
