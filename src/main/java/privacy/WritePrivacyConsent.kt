/*
 * Stores one boolean privacy consent under the given key in the "privacy_consents" shared
 * preferences, on the Default dispatcher. It returns the outcome of the write through an awaited
 * result, and wraps any exception with the key and value.
 */
package privacy

import android.content.Context
import ads.AdResult
import app.modules.PrivacyPreferences
import app.usecase.ErrorState
import app.usecase.Success
import app.util3.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import results.SuccessResult
import k.ActivityViewModelHolder

suspend fun ActivityViewModelHolder.writePrivacyConsent(key: String, consent: Boolean): Boolean = withContext(Dispatchers.Default) {
    // As in the read path, a failed cast here happens outside the try and is not wrapped.
    val localDataSource = (repository as PrivacyPreferences).consentCleaner
    val localState = try {
        val sharedPreferences = localDataSource.context.getSharedPreferences("privacy_consents", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, consent)
        // commit() writes synchronously and returns whether the write succeeded, so a failed write
        // comes back as a successful result holding false.
        val committed = editor.commit()
        Success(committed)
    } catch (e: Exception) {
        ErrorState(e)
    }
    when (localState) {
        is Success -> SuccessResult(localState.value)
        is ErrorState -> AdResult.error(Throwable("Could not set privacy consent for $key, value $consent", localState.exception))
    }.await()
}
