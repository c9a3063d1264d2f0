/*
 * Maps one of four integer contract types to a login-related screen launch and to the matching
 * result object. The type given to the constructor fixes both the cast applied to the input in
 * createIntent and the output built in parseResult, so one instance serves one kind of launch.
 * Types 0, 1 and 2 open the login activity, and any other value opens the profile web view.
 */
package app.login3

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

import app.analytics2.EntryPoint
import app.auth.event.EmailLoginMethod
import app.intent.extractParcelable
import it.mivenia.android.profile.edit.presentation.WebViewProfileActivity
import it.mivenia.android.profile.login.LoginActivity

class LoginContract(
    private val contractType: Int,
) : ActivityResultContract<Any, Any?>() {

    override fun createIntent(
        context: Context,
        input: Any,
    ): Intent {
        return when (contractType) {
            RESULT_SUCCESS -> {
                // The caller must pass the input class that matches contractType; any other object
                // fails this cast with a ClassCastException.
                input as LoginFromAdResultInput
                LoginActivity.createIntent(
                    context = context,
                    loginType = input.loginType,
                    entryPoint = input.entryPoint,
                )
            }
            RESULT_LOGIN_FROM -> {
                input as LoginWebViewResultInput
                LoginActivity.createIntent(
                    context = context,
                    loginType = 0,
                    entryPoint = input.entryPoint,
                    loginFrom = input.loginFrom,
                )
            }
            RESULT_ACTION -> {
                input as OnBoardingLoginResultInput
                LoginActivity.createIntent(
                    context = context,
                    loginType = input.loginType,
                    entryPoint = EntryPoint.Onboarding,
                    socialUser = input.socialUser,
                )
            }
            else -> {
                // Reached for every contract type other than 0, 1 and 2.
                input as SilentLoginResultInput
                WebViewProfileActivity.createIntent(context = context, url = input.url)
            }
        }
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Any? {
        return when (contractType) {
            RESULT_ACTION -> {
                // With a null intent the comparison is null == 3, so isEmailChoice is false, and a
                // missing signInMethod falls back to EmailLoginMethod. Example: RESULT_OK with
                // loginType 3 gives isLoggedIn and isEmailChoice both true.
                OnBoardingLoginResultOutput(
                    isLoggedIn = resultCode == Activity.RESULT_OK,
                    isEmailChoice = intent?.getIntExtra("loginType", 0) == 3,
                    signInMethod = intent?.extractParcelable("signInMethod")
                        ?: EmailLoginMethod,
                )
            }
            RESULT_LOGIN_FROM -> {
                if (resultCode == Activity.RESULT_OK) {
                    // This is null when the result carries no intent; an intent without the extra
                    // gives 0.
                    val value = intent?.getIntExtra("loginFrom", 0)

                    LoginFromResult(value)
                } else {
                    null
                }
            }
            RESULT_SUCCESS -> {
                LoginSuccessResult(success = resultCode == Activity.RESULT_OK)
            }
            else -> {
                if (resultCode == Activity.RESULT_OK) {
                    val command = intent?.getStringExtra("command")
                    // Only these three commands count as success, and any other or missing command
                    // gives success = false. A non-OK result gives null instead of an object.
                    val success = command == "changePassword" ||
                        command == "refresh" ||
                        command == "changeEmail"
                    CommandResult(success = success)
                } else {
                    null
                }
            }
        }
    }

    private companion object {
        const val RESULT_ACTION = 2
        const val RESULT_LOGIN_FROM = 1
        const val RESULT_SUCCESS = 0
    }
}
