/*
 * Decides where a deeplink goes before it is resolved, reading all of its inputs from
 * DeeplinkViewModel. When locality suggestions exist, it first runs branding resolution on the IO
 * dispatcher, and that result may rewrite the link. It then sends a close, finish or fallback
 * route, or tracks the link and hands it to DeeplinkViewModel.resolve. As a suspend function of
 * CoroutineScope, it can be passed directly as a coroutine block.
 */
package app.deeplink

import analytics.config.ResolveBrandingLambda
import analytics.event.DeeplinkEvent
import android.net.Uri
import app.deeplink2.ActualBranded
import app.deeplink2.BrandingResult
import app.deeplink2.NotBranded
import app.deeplink2.OtherBranded
import app.logging2.Logger3
import app.navigation.CloseEvent
import app.navigation.FinishResult
import app.util.isHttpUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeeplinkResolveLambda(
    private val viewModel: DeeplinkViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The branding result's processed Uri replaces this when one is given, so isKnownLink,
        // isHttpUri and resolve below all see the rewritten link.
        var trackedUri: Uri = viewModel.originalUri
        val localitySuggestions = viewModel.localitySuggestions
        // With no suggestion repo, branding is skipped and result stays null, which the tracking
        // step treats like NotBranded.
        val result: BrandingResult? = if (localitySuggestions == null) {
            null
        } else {
            withContext(Dispatchers.IO, ResolveBrandingLambda(trackedUri, localitySuggestions))
        }
        result?.processedUri?.let { trackedUri = it }

        val url = viewModel.url
        if (url.isEmpty()) {
            Logger3.e("DeeplinkViewModel", "Invalid deeplink URL", null)
            viewModel.sendRoute(CloseEvent)
        } else if (result is OtherBranded) {
            viewModel.sendRoute(FinishResult)
        } else if (!viewModel.linkChecker.isKnownLink(trackedUri) || viewModel.userRepository.hasLoggedInUser()) {
            if (isHttpUri(trackedUri)) {
                if (viewModel.userRepository.hasLoggedInUser()) {
                    viewModel.sendRoute(CloseEvent)
                } else {
                    viewModel.sendRoute(FinishResult)
                }
            } else {
                viewModel.openFallback()
            }
        } else {
            // For ActualBranded, the unshortened link is preferred and url is used when it is
            // null. Every other case records url twice.
            val (resolvedLink, processedLink) = when (result) {
                is ActualBranded -> Pair(result.resolvedButNotShortenedLink ?: url, result.processedUri.toString())
                is OtherBranded, is NotBranded, null -> Pair(url, url)
            }
            viewModel.tracker.track(DeeplinkEvent(resolvedLink, processedLink))
            viewModel.resolve(trackedUri)
        }
    }
}
