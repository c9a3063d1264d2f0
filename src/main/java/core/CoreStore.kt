package core

import android.content.Context
import app.animation.TokenStore
import app.helpers.ApiClients
import auth.AuthService
import pushtoken.DeviceTokenRequest
import reactive.ReactiveSingle
import reactive.SingleSource

/**
 * The device's push token as the push workers reach it: the token saved on the device
 * ([TokenStore]) and its registration on the app's back end.
 */
class CoreStore(private val context: Context) {

    /**
     * The deletion of the device's push token from the back end, run on the subscribing thread
     * when subscribed: true once the back end dropped it (the saved token is cleared then) or
     * when no token is saved; false when the back end refused it; an error when the call failed.
     */
    fun flowBuilder(): ReactiveSingle<Boolean> = ReactiveSingle(SingleSource { observer ->
        val tokenStore = TokenStore(context)
        val token = tokenStore.readToken()
        if (token.isNullOrEmpty()) {
            observer.onSuccess(true)
            return@SingleSource
        }
        val response = ApiClients.retrofit().create(AuthService::class.java)
            .deleteToken(DeviceTokenRequest(token)).execute()
        if (response.isSuccessful) {
            tokenStore.saveToken("")
        }
        observer.onSuccess(response.isSuccessful)
    })
}

/** The push token store of this context's application. */
fun Context.coreStore(): CoreStore = CoreStore(applicationContext)
