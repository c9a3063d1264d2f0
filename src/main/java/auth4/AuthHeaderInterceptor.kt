/*
 * Attaches the cached user's credentials to each outgoing OkHttp request, in a mode fixed at
 * construction by Type. BEARER passes the token to b_2.f on the request builder, and COOKIES adds
 * a Cookie header built by s1_2.y from the session cookies. The user is read from UserManager on
 * every call, so credentials stored after a refresh apply to the next request. Requests that don't
 * qualify go to chain.proceed unchanged.
 */
package auth4

import android.support.v4.media.session.b_2
import app.geo.AreaShape
import app.login2.UserManager
import sensor.BundleUtils
import com.google.android.gms.internal.measurement.s1_2
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthHeaderInterceptor(
    private val userProvider: UserManager,
    private val type: Type
) : Interceptor {

    enum class Type {
        BEARER,
        COOKIES
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return when (type) {
            Type.BEARER -> interceptToken(chain)
            Type.COOKIES -> interceptCookies(chain)
        }
    }

    private fun interceptToken(chain: Interceptor.Chain): Response {
        val user = userProvider.getCachedUser()
        val token = user?.token
        // Any request whose encoded path contains "auth/v1/login" is sent without the token, even
        // when a token is cached.
        val request =  if (BundleUtils.hasText(token) && // has token
            !chain.request().url.encodedPath.contains("auth/v1/login") // ignore login
        ) {
            chain.request().newBuilder().also { b_2.f(it, token) }.build()
        } else {
            chain.request()
        }
        return chain.proceed(request)
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    private fun interceptCookies(chain: Interceptor.Chain): Response {
        val user = userProvider.getCachedUser()
        val sessionCookies = user?.sessionCookies
        // Cookies are added only when the request carries no Cookie header yet. A request that
        // already sets its own Cookie values keeps them and gets no second header.
        val request = if (user != null && user.isLoggedIn
            && AreaShape.hasCookies(sessionCookies) && // has cookies to add
            chain.request().headers.values("Cookie").isEmpty() // is not a cookie request
        ) {
            chain.request().newBuilder()
                .addHeader("Cookie", s1_2.y(sessionCookies))
                .build()
        } else {
            chain.request()
        }
        return chain.proceed(request)
    }

}
