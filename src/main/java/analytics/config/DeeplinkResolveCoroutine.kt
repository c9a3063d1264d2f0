/*
 * Decides whether an incoming deeplink belongs to this app's branding or to another brand.
 * resolveDeeplink wraps the Adjust callback in a suspendCancellableCoroutine so the result can be
 * awaited. ResolveBrandingLambda exposes it as a suspend function that returns a BrandingResult.
 */
package analytics.config

import android.net.Uri
import app.core.LocalitySuggestionRepo
import app.deeplink2.BrandingResult
import app.deeplink2.NotBranded
import app.deeplink2.OtherBranded
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.fenrorix.android.FenroRixApplication
import hosts.DeeplinkHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.logging2.Logger

private suspend fun resolveDeeplink(uri: Uri, deps: LocalitySuggestionRepo): Any {
    Logger.debug("AdjustDeeplinkProcessorImpl", "Adjust uri parameter: $uri")
    // Each path resumes exactly once; if Adjust never calls back, the coroutine stays suspended
    // until it is cancelled.
    return suspendCancellableCoroutine<Any> { continuation ->
        val host = deps.hosts[DeeplinkHost.GOOGLE]
        if (host == uri.host) {
            val adjustDeeplink = AdjustDeeplink(uri)
            Adjust.processAndResolveDeeplink(
                adjustDeeplink, deps.application as FenroRixApplication,
            ) { resolvedLink ->
                val appDeeplinkUri: Uri? = resolvedLink?.let(Uri::parse)
                // A null resolved link, or one with the luxuryestatec scheme, keeps the original
                // uri as NotBranded.
                when {
                    appDeeplinkUri == null || appDeeplinkUri.scheme == "luxuryestatec" -> {
                        continuation.resume(NotBranded(uri))
                    }

                    else -> {
                        continuation.resume(OtherBranded(appDeeplinkUri))
                    }
                }
            }
        } else if (deps.hosts.containsValue(uri.host)) {
            continuation.resume(OtherBranded(uri))
        } else {
            continuation.resume(NotBranded(uri))
        }
    }
}

/**
 * Resolves the branding of [uri] in the scope it is run in; the deeplink screen runs it on the IO
 * dispatcher.
 */
class ResolveBrandingLambda(
    private val uri: Uri,
    private val deps: LocalitySuggestionRepo,
) : suspend (CoroutineScope) -> BrandingResult {
    override suspend fun invoke(scope: CoroutineScope): BrandingResult =
        resolveDeeplink(uri, deps) as BrandingResult
}
