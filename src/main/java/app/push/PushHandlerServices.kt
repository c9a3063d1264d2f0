package app.push

import android.content.Context
import android.content.Intent
import ads.ResultEmitter
import app.animation.TokenStore
import app.helpers.ApiClients
import app.usecase.AppServiceLocator
import auth.AuthService
import io.sentry.clientreport.a_2
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.LaunchActivity
import logging.Logger
import pushtoken.TokenSyncTask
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
 * Registers the device's push token with the app's back end, on a background thread
 * ([TokenSyncTask]): only a token other than the one last sent ([TokenStore]) is sent, and a
 * failure, only logged, clears the stored one so that the next refresh sends it again.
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
            val client = c_2(a_2(ApiClients.retrofit().create(AuthService::class.java)), TokenStore(AppServiceLocator.getApplication()))
            TokenSyncTask(token, client).accept(object : ResultEmitter {
                override fun onSuccess(value: Any?) {}

                override fun onError(error: Throwable) {
                    Logger.error("PushUtil", error)
                }
            })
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
