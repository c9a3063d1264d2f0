package app.util5

import app.background.RequestLogger
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.internal.Logger

/** The Facebook SDK's logger, which the Graph response parsing logs through. */
val RequestLogger.Companion.companion: Logger.Companion
    get() = Logger

/** The requests of this batch, in order. */
val GraphRequestBatch.requestList: List<GraphRequest>
    get() = requests

/** The access token manager, through which the current token is read and replaced. */
val AccessTokenManager.Companion.shared: AccessTokenManager.Companion
    get() = this

/**
 * Makes [token] the current access token. The SDK's public setter always writes the token to its
 * cache, so [saveToCache] can only be true.
 */
fun AccessTokenManager.setCurrentAccessToken(token: AccessToken?, saveToCache: Boolean) {
    check(saveToCache) { "the current access token is always cached" }
    currentAccessToken = token
}
