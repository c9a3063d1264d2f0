package app.ads.presentation

import androidx.fragment.app.FragmentActivity
import app.auth.dto.AuthLoginResponse
import progress.LoadingDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives the answer of a password login started from [state]'s screen in [activity]: the
 * progress is hidden either way; a successful login closes the screen with RESULT_OK. [kind]
 * tells which login screen started it (0: the e-mail form).
 */
class LoginResultCallback(
    @JvmField val kind: Int,
    val state: ComposeState,
    val activity: FragmentActivity,
) : Callback<AuthLoginResponse> {

    override fun onResponse(call: Call<AuthLoginResponse>, response: Response<AuthLoginResponse>) {
        (state.loadingView as LoadingDialog).hideLoading()
        state.passwordLoginOperation = null
        if (response.isSuccessful && response.body() != null) {
            activity.setResult(android.app.Activity.RESULT_OK)
            activity.finish()
        }
    }

    override fun onFailure(call: Call<AuthLoginResponse>, error: Throwable) {
        (state.loadingView as LoadingDialog).hideLoading()
        state.passwordLoginOperation = null
    }
}
