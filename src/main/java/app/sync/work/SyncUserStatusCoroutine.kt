package app.sync.work

import content.notifyUriChanged
import app.usecase.Result2
import app.usecase.Success
import it.mivenia.android.database.ImmoContentProvider
import it.mivenia.android.sync.SyncWorker

suspend fun SyncWorker.syncUserStatus(): Result2<Int> {
    // Synchronize user's status data
    val pvApi = propertyValuationRepository.valuationApi
    // The cached user is changed only on Success; a failure is passed back to the caller
    // unchanged.
    val pvResult = pvApi.A()
    if (pvResult is Success) {
        val propertyValuations = pvResult.data
        // Save the property valuations count on the cached user
        userManager.getCachedUser()?.let { person ->
            person.propertyValuationsCount = propertyValuations
            // If there is no cached user, the count is discarded, but the observers below are
            // still notified.
            userManager.saveUsers(person)
        }
        // Notify the observers that the user data changed
        context.contentResolver.notifyUriChanged(ImmoContentProvider.userUri)
    }
    // The caller gets the raw result, so it can tell a failed sync from a successful one.
    return pvResult
}
