/*
 * Builds a UserInfo from two ad counts and one search count, then passes it to the worker's
 * analytics manager.
 */
package app.sync.work

import app.analytics2.UserInfo
import flows.firstOrNull
import results.getResultOrDefault
import it.mivenia.android.sync.SyncWorker

suspend fun SyncWorker.trackUserInfo(userId: Long) {
    val trackers = this.analyticsManager
    // A failed ad count or a null search value becomes 0, so tracking still runs.
    val userInfo = UserInfo(
            getResultOrDefault(adRepository.countUserAdsByStatus(2), 0),
            getResultOrDefault(adRepository.countUserAdsByStatus(4), 0),
            searchRepository.countSearches(4, userId).firstOrNull() ?: 0
    )

    trackers.trackUserInfo(userInfo)
}
