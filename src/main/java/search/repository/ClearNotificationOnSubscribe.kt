/*
 * Subscribe action that clears notification bookkeeping on a stored search, found by searchId and
 * searchKey. It emits the DAO's update result, or 0 if no search matches, and then completes. The
 * argument to call must be a ResultSubscriber.
 */
package search.repository

import ads.ResultSubscriber
import ads.SubscribeAction
import java.util.Date

class ClearNotificationOnSubscribe internal constructor(
    private val repository: SearchRepository,
    private val searchId: Long,
    private val searchKey: String,
    private val timestamp: Long?,
    private val pushId: String?,
    private val adsCount: Int,
) : SubscribeAction {
    override fun call(attribute: Any) {
        (attribute as ResultSubscriber).run {
            onStart()
            val search = repository.searchDao.getByUserAndRemoteId(searchId, searchKey)
            if (search != null) {
                // Everything is cleared when timestamp or pushId is null, or when a stored list
                // holds exactly this one value; in that case totNewAds is reset to 0 rather than
                // reduced.
                if (timestamp == null || search.notificationTimestamps == timestamp.toString() || pushId == null || search.pushIds == pushId) {
                    search.notificationTimestamps = null
                    search.pushIds = null
                    search.totNewAds = 0
                } else {
                    // Remove only this notification's timestamp and push id from the stored lists
                    val notificationTimestamps = search.notificationTimestamps
                    search.notificationTimestamps = if (notificationTimestamps != null) {
                        // The lists are separator-joined numbers. With "100,200,300", timestamp
                        // 100 matches "100[^0-9]" and leaves "200,300", while 200 matches
                        // "[^0-9]200" and leaves "100,300". Every match is replaced.
                        if (notificationTimestamps.startsWith(timestamp.toString())) {
                            Regex("${timestamp}[^0-9]").replace(notificationTimestamps, "")
                        } else {
                            Regex("[^0-9]${timestamp}").replace(notificationTimestamps, "")
                        }
                    } else {
                        null
                    }
                    val pushIds = search.pushIds
                    search.pushIds = if (pushIds != null) {
                        // The same removal is applied to the comma-separated push ids, as literal
                        // text rather than a regex.
                        if (pushIds.startsWith(pushId)) {
                            pushIds.replace("$pushId,", "")
                        } else {
                            pushIds.replace(",$pushId", "")
                        }
                    } else {
                        null
                    }
                    search.totNewAds -= adsCount
                }
                // Set in milliseconds on both branches, before the search is written back.
                search.lastInteractionPushTimestamp = Date().time
                onNext(repository.searchDao.updateSearch(search))
            } else {
                onNext(0)
            }
            onCompleted()
        }
    }
}
