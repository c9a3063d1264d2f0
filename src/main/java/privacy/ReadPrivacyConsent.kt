/*
 * Reads one boolean privacy consent from the "privacy_consents" shared preferences on the Default
 * dispatcher. A missing key yields false. Any exception from the lookup becomes an error result
 * carrying the key, and the outcome is awaited to produce the returned Boolean.
 */
package privacy

import android.content.Context
import ads.AdResult
import app.handlers.DispatchHandler
import app.modules.PrivacyPreferences
import app.usecase.ErrorState
import app.usecase.Success
import app.util3.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import results.SuccessResult

suspend fun DispatchHandler.readPrivacyConsent(key: String): Boolean = withContext(Dispatchers.Default) {
    // This cast sits outside the try block, so a repository that is not PrivacyPreferences throws
    // here instead of becoming an error result.
    val localDataSource = (repository as PrivacyPreferences).consentCleaner
    val localState = try {
        val sharedPreferences = localDataSource.context.getSharedPreferences("privacy_consents", Context.MODE_PRIVATE)
        Success(sharedPreferences.getBoolean(key, false))
    } catch (e: Exception) {
        ErrorState(e)
    }
    when (localState) {
        is Success -> SuccessResult(localState.value)
        is ErrorState -> AdResult.error(Throwable("Could not get privacy consent for $key", localState.exception))
    }.await()
}
