/*
 * Empties the private "privacy_consents" SharedPreferences of the wrapped context and reports the
 * outcome as an AdResult.
 */
package app.privacy

import ads.AdResult
import android.content.Context
import app.modules.PrivacyPreferences
import app.result.SuccessResult
import app.usecase.ErrorState
import app.usecase.Success

class PrivacyConsentCleaner(val source: PrivacyPreferences) {

    /** The context whose preferences hold the consents. */
    val context: Context
        get() = source.context

    fun clearConsents(): AdResult<Any?> {
        val result = try {
            val sharedPreferences = source.context.getSharedPreferences("privacy_consents", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.clear()
            // apply() writes to disk in the background, so a failed disk write still returns
            // Success(true).
            editor.apply()
            Success(true)
        } catch (e: Exception) {
            ErrorState(e)
        }
        if (result is Success<*>) {
            return SuccessResult(result.value)
        }
        // This is reached for ErrorState, and the caught exception is replaced by a generic
        // Throwable.
        return AdResult.error(Throwable("Could not clear privacy consent data"))
    }
}
