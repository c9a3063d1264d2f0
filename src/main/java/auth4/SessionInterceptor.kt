/*
 * Inspects successful responses whose JSON body reports a "code" of 401, which marks the session
 * cookies as expired. In that case it refreshes through RefreshAuthTokens while holding the shared
 * lock, then replays the original request with the current cookies. The body is read into a string
 * once and rewrapped, so the response handed back still has a readable body. Responses that are
 * not HTTP-successful, or that carry any other code, are returned without a refresh.
 */
package auth4

import app.account.RefreshAuthTokens
import app.di.LazyDelegate
import app.login2.UserManager
import app.logging2.Logger
import app.logging2.Logger3
import app.usecase.ErrorState
import app.usecase.Success
import com.google.android.gms.internal.measurement.s1_2
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.InputStreamReader
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class SessionInterceptor(
    private val userProvider: UserManager,
    private val refreshAuthTokens: LazyDelegate<RefreshAuthTokens>,
    private val mutex: ReentrantLock,
    private val logger: Logger
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val sourceRequest = chain.request()
        // The request is sent first; everything below only inspects its result.
        val sourceResponse = chain.proceed(sourceRequest)
        if (!sourceResponse.isSuccessful) {
            return sourceResponse
        }

        val body = sourceResponse.body!!
        // string() consumes the original body, so from here on only the rebuilt newResponse can be
        // returned.
        val responseStr = body.string()
        val bytes = responseStr.toByteArray()

        // create a first body response
        val newResponse = sourceResponse.newBuilder().body(
            bytes.toResponseBody(body.contentType())
        ).build()

        // read a copy of the first response to check if the body contains
        // a specific code that means that session cookies are expired
        val newInputStream = newResponse.newBuilder().body(
            responseStr.toByteArray().toResponseBody(body.contentType())
        ).build().body!!.source().inputStream()

        // -1 means no code was found. Only exactly 401 triggers a refresh.
        var unauthorizedCode = -1

        // reading json using a stream
        try {
            JsonReader(InputStreamReader(newInputStream, "UTF-8")).use { jsonReader ->
                var startJsonReading = false
                // The first BEGIN_OBJECT enters the root object, and nested objects are skipped
                // whole. A NAME token consumes only the key, so the next pass skips that key's
                // value. For example, {"data":{"code":200},"code":401} skips the inner object and
                // reads 401 from the top level.
                loop@ while (jsonReader.hasNext()) {
                    when (jsonReader.peek()) {
                        JsonToken.BEGIN_OBJECT -> { // is possible read starting from {
                            if (!startJsonReading) {
                                jsonReader.beginObject()
                                startJsonReading = true
                            } else {
                                jsonReader.skipValue()
                            }
                        }
                        JsonToken.NAME -> {
                            // The match ignores case, so "Code" and "CODE" also match.
                            if ("code".equals(jsonReader.nextName(), true)) {
                                try {
                                    // Gson also parses a quoted number such as "401". A value that
                                    // can't be read as an int leaves the code at -1, whether the
                                    // inner catch or the outer one handles it.
                                    unauthorizedCode = jsonReader.nextInt()
                                } catch (ex: IllegalStateException) {
                                    // not a number, keep the default code
                                }
                                // The loop stops at the first top-level "code" key, even if its
                                // value couldn't be read.
                                break@loop
                            }
                        } // stop once the code has been read
                        JsonToken.END_DOCUMENT -> {
                            break@loop
                        }
                        else -> jsonReader.skipValue()
                    }
                }
            }
        } catch (ex: Exception) {
            // An empty or non-JSON body ends up here and leaves the code at -1, so the buffered
            // response is returned.
            Logger3.error("SessionInterceptor", "Error when reading json", ex)
        }

        if (unauthorizedCode == 401) {
            Logger3.warn("SessionInterceptor", "Session cookies expired, executing a new login")
            val user = userProvider.getCachedUser()
            val email = user?.refreshToken
            // The check needs a logged-in user with a non-null refreshToken; otherwise the
            // buffered response is returned as is.
            if (user != null && user.isLoggedIn && email != null) {
                // This snapshot is taken before locking, so a change seen inside the lock means
                // another thread already renewed the cookies.
                val lastCookies = user.sessionCookies
                // multithread case + 401
                mutex.withLock {
                    // Inside the lock there are three outcomes. If the cookies still equal the
                    // snapshot and a refresh token exists, it refreshes. If no cookies are stored,
                    // it returns the buffered response. Otherwise it replays the request with
                    // whatever cookies are stored now, without refreshing again.
                    val lastUser = userProvider.getCachedUser()
                    val lastToken = lastUser?.refreshToken
                    val sessionCookies = lastUser?.sessionCookies

                    // refresh only if no other request has changed the cookies meanwhile
                    return if (sessionCookies == lastCookies && lastToken != null) {
                        // runBlocking keeps the lock held for the whole refresh, so concurrent
                        // 401s queue behind it.
                        val result = runBlocking {
                            refreshAuthTokens.value.sendRequest(lastToken)
                        }
                        if (result is ErrorState) {
                            Logger3.warn("SessionInterceptor", result.exception.message.orEmpty())
                            Logger3.warn("SessionInterceptor", "Refresh is failed, better return to login form")
                        }
                        val newCookies = userProvider.getCachedUser()?.sessionCookies
                        // The request is replayed only on Success with stored cookies. Otherwise
                        // the caller gets the buffered response that still carries the 401 code.
                        if (result is Success && newCookies != null) {
                            sourceRequest.newBuilder()
                                .addHeader("Cookie", s1_2.y(newCookies))
                                .build()
                                .let {
                                    // This second proceed's response is returned without being
                                    // scanned again, so a repeated 401 doesn't loop.
                                    chain.proceed(it)
                                }
                        } else {
                            // return response
                            newResponse
                        }
                    } else if (sessionCookies == null) {
                        newResponse
                    } else {
                        sourceRequest.newBuilder()
                            .addHeader(
                                "Cookie",
                                s1_2.y(sessionCookies)
                            )
                            .build()
                            .let {
                                chain.proceed(it)
                            }
                    }
                }
            }
        }

        // Reached when the code isn't 401 or when the user doesn't qualify for a refresh.
        return newResponse
    }


}
