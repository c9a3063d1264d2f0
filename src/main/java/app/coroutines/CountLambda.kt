package app.coroutines

import app.ui.model2.UserInfo
import kotlin.coroutines.Continuation

/**
 * Reads one count of the user's info; [kind] picks which: 0 the unread push notifications, 1 the
 * unread threads, 2 the property valuations. No user, or no count, gives 0.
 */
class CountLambda(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        val userInfo = value as UserInfo?
        val count = when (kind) {
            0 -> userInfo?.unreadNotificationPushCount
            1 -> userInfo?.unreadThreadsCount
            else -> userInfo?.propertyValuationsCount
        }
        return count ?: 0
    }
}
