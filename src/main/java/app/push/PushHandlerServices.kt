package app.push

import android.content.Context
import android.content.Intent
import app.helpers.ApiClients
import auth.AuthService
import it.mivenia.android.LaunchActivity
import logging.Logger
import pushtoken.DeviceTokenRequest
import state.AppStateHolder
import java.util.concurrent.Executors

/**
 * What the push handlers reach through [AppStateHolder]: the service the push token is
 * registered with and the maker of the intent a tapped push opens.
 */
val AppStateHolder.Companion.pushService: PushTokenService
    get() = PushTokenService

val AppStateHolder.Companion.pushIntentManager: PushIntentManager
    get() = PushIntentManager

/** The same maker of push intents, as the app's other state holder hands it out. */
val appstate.AppStateHolder.pushIntentManager: PushIntentManager
    get() = PushIntentManager

/**
 * Registers the device's push token with the app's back end, on a background thread; a failure
 * is only logged, since the token is sent again at the next refresh.
 */
object PushTokenService {

    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "push-token").apply { isDaemon = true }
    }

    fun registerToken(token: String) {
        if (token.isEmpty()) {
            return
        }
        executor.execute {
            try {
                val response = ApiClients.retrofit().create(AuthService::class.java)
                    .updateToken(DeviceTokenRequest(token)).execute()
                if (!response.isSuccessful) {
                    Logger.warn("PushUtil", "Push token not registered: %s", response.code())
                }
            } catch (e: Exception) {
                Logger.error("PushUtil", e)
            }
        }
    }
}

/**
 * Makes the intent a tapped push opens: the app's launch screen, which reads the push extras and
 * goes on to the search; a running app is brought back rather than started again.
 */
object PushIntentManager {

    fun createIntent(context: Context): Intent =
        Intent(context, LaunchActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
}
