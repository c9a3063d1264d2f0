/*
 * Sends a login request built from the host's profile data and, when it succeeds, either aligns
 * the app language with the country or clears the account state. The host supplies every
 * collaborator through casts of its fields, so each field must hold the expected type. The awaited
 * result is returned unchanged, and a failed result skips all side effects.
 */
package app.account

import ads.FlowBuilder
import auth.model.LoginFormModel
import com.google.android.gms.internal.measurement.y1_2
import com.google.firebase.messaging.x_2
import cursor.CursorUtils
import app.auth.dto.AuthLoginResponse
import app.handlers.ProfileData
import app.helpers.LocaleProvider
import java.util.Locale
import app.login2.UserManager
import repository.ContextRepository
import app.usecase.Result2
import app.usecase.Success
import app.util3.AppUtils

class LanguageUpdateLambda(
    val host: x_2,
    val request: LoginFormModel
) {
    suspend operator fun invoke(): Result2<*> {
        val serviceCall = host.a_7 as ProfileData?
        val operation = FlowBuilder.request(y1_2(serviceCall, request, false)).build()
        val result = AppUtils.awaitResult(operation)

        if (result is Success<*>) {
            val responseDto = result.value as AuthLoginResponse
            if (responseDto.hasB2b()) {
                // Only "ES" yields Spanish; "IT" and any other code, such as "FR", fall back to
                // Italian.
                val newLanguage = when (CursorUtils.countryCode()) {
                    "IT" -> Locale.ITALY.language
                    "ES" -> Locale("es").language
                    else -> Locale.ITALY.language
                }
                val contextRepository = host.c as ContextRepository?
                val currentLang = LocaleProvider.currentLanguage()

                // The case-insensitive check makes the save and update happen only on a real
                // change, with the repository written before the user manager.
                if (!currentLang.equals(newLanguage, ignoreCase = true)) {
                    // Throws NullPointerException when host.c is null.
                    contextRepository!!.saveLanguage(newLanguage)
                    (host.d as UserManager).updateLanguage(newLanguage)
                }
            } else {
                (host.b as AccountState).update(null)
            }
        }

        return result
    }
}
