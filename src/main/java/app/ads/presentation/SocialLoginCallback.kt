package app.ads.presentation

import androidx.fragment.app.FragmentActivity
import loginrequest.SocialLoginRequest
import progress.LoadingDialog

/**
 * Receives the outcome of a social login started from [state]'s screen in [activity] with the
 * provider's [token] and [request]: the progress is hidden either way; a success closes the
 * screen with RESULT_OK.
 */
class SocialLoginCallback(
    val state: ComposeState,
    val token: String,
    val activity: FragmentActivity,
    val request: SocialLoginRequest,
) : (Any?) -> Unit {

    /** [result] is the login's outcome: a [Throwable] when it failed. */
    override fun invoke(result: Any?) {
        (state.loadingView as LoadingDialog).hideLoading()
        state.socialLoginOperation = null
        if (result != null && result !is Throwable) {
            activity.setResult(android.app.Activity.RESULT_OK)
            activity.finish()
        }
    }
}
