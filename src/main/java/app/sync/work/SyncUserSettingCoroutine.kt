/*
 * Fetches the published ads count from the network and, on success, stores it on the cached user;
 * the raw result is returned either way.
 */
package app.sync.work

import app.usecase.Result2
import app.usecase.Success
import it.mivenia.android.sync.SyncWorker

suspend fun SyncWorker.syncUserSetting(): Result2<Int> {
    val httpResult = adRepository.networkDataSource.countPublishedAds()
    if (httpResult is Success) {
        // Save the published ads count on the cached user
        userManager.getCachedUser()?.let { person ->
            person.publishedAdsCount = httpResult.data
            userManager.saveUsers(person)
        }
    }
    return httpResult
}
