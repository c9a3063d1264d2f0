/*
 * Performs one backend call for a push device token and reports the outcome to a ResultEmitter.
 * The constructor used picks the call: register or update, or delete. Updates are skipped when the
 * token equals the locally stored one. Calls run synchronously through execute(), so accept blocks
 * the thread it is called on.
 */
package pushtoken

import ads.ResultCallback
import ads.ResultEmitter
import android.content.Context
import app.animation.TokenStore
import app.logging2.Logger3
import app.usecase.ErrorState
import app.usecase.Success
import app.util4.PickerComposables
import auth.AuthService
import Im.ActivityIntents
import io.sentry.clientreport.a_2
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.push.token.data.TokenDeleteError
import it.mivenia.android.push.token.data.TokenUpdateError

public class TokenSyncTask : ResultCallback<ResultEmitter> {

    // 0 registers or updates the token, 1 deletes it
    private val mode: Int
    /**
     * Supplies the local TokenStore through c and the API wrapper through b.
     */
    private val client: c_2
    private val token: String?

    /**
     * Register or updates a new token on backend.
     *
     * @param token New token to register or update.
     */
    public constructor(token: String?, client: c_2) {
        // Both constructors take the same types, so only the argument order selects the mode;
        // swapping them silently switches between update and delete.
        mode = 0
        this.token = token
        this.client = client
    }

    /**
     * Delete an existing token on backend.
     *
     * @param token Token to delete.
     */
    public constructor(client: c_2, token: String?) {
        mode = 1
        this.client = client
        this.token = token
    }

    override fun accept(emitter: ResultEmitter) {
        when (mode) {
            0 -> {
                val token = token
                // A null or empty token fails at once, without touching storage or the network.
                if (token == null || token.isEmpty()) {
                    Logger3.info("TokenRepository", "No fcm token found")
                    emitter.onError(Exception("No fcm token found"))
                    return
                }

                // only a token that differs from the stored one is sent
                val tokenStore = client.c as TokenStore
                if (token != PickerComposables.readToken(tokenStore.context as Context)) {
                    // The token is saved before the request. Because a failure later resets it to
                    // "", the next attempt with the same token no longer matches and is sent
                    // again.
                    tokenStore.saveToken(token)
                    val apiClient = client.b as a_2
                    val localState = run {
                        val response = try {
                            (apiClient.a_7 as AuthService).updateToken(DeviceTokenRequest(token)).execute()
                        } catch (e: Throwable) {
                            // Any Throwable from building or executing the call becomes an
                            // ErrorState; return@run exits only the run block.
                            return@run ErrorState(e)
                        }
                        // A successful HTTP status with a null body still counts as an error.
                        val body = response.body as DeviceTokenResponse?
                        if (response.raw.isSuccessful() && body != null) {
                            Success(body)
                        } else {
                            // When no error message can be parsed, the error carries an empty
                            // message.
                            ErrorState(TokenUpdateError(ActivityIntents.parseError(response)?.message ?: ""))
                        }
                    }
                    if (localState is Success) {
                        emitter.onSuccess(localState.value)
                    } else if (localState is ErrorState) {
                        // clear the stored token on failure
                        tokenStore.saveToken("")
                        emitter.onError(localState.exception)
                    }
                } else {
                    // An unchanged token reports Unit rather than a DeviceTokenResponse, so
                    // consumers of onSuccess must handle both.
                    emitter.onSuccess(Unit)
                }
            }
            else -> {
                val apiClient = client.b as a_2
                // Delete mode needs a non-null token. Null throws from accept instead of reaching
                // the emitter.
                val token = token!!
                val localState = run {
                    val response = try {
                        (apiClient.a_7 as AuthService).deleteToken(DeviceTokenRequest(token)).execute()
                    } catch (e: Throwable) {
                        return@run ErrorState(e)
                    }
                    // Only the HTTP status decides whether a delete succeeded; the body is
                    // ignored.
                    if (response.raw.isSuccessful()) {
                        Success(Unit)
                    } else {
                        ErrorState(TokenDeleteError(ActivityIntents.parseError(response)?.message ?: ""))
                    }
                }
                if (localState is Success) {
                    emitter.onSuccess(Unit)
                } else if (localState is ErrorState) {
                    emitter.onError(localState.exception)
                }
            }
        }
    }
}
