package app.ads.presentation

import accountapi.AccountApi
import app.account.SocialLoginOperation
import app.login2.UserManager
import features.FeatureToggle
import io.sentry.internal.debugmeta.c_2
import login.PasswordLoginOperation

/**
 * What the login screen's sign-in actions work with: the device's identity ([deviceInfo], whose
 * installation id goes with every login), the progress view, the account endpoints, the user
 * store the signed-in user is saved to, and the running login operation of each kind (at most
 * one each; a new attempt cancels the old one).
 */
class ComposeState(
    val deviceInfo: c_2,
    val loadingView: Any,
    val sessionManager: UserManager,
    val accountService: AccountApi,
    val credentialStore: Any?,
    val loginAnalytics: Any?,
    val featureToggle: FeatureToggle,
) {
    /** The password login in flight, if any. */
    var passwordLoginOperation: PasswordLoginOperation? = null

    /** The social login in flight, if any. */
    var socialLoginOperation: SocialLoginOperation? = null
}
