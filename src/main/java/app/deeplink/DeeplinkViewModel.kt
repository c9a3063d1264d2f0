/*
 * Holds a deeplink screen's state and turns a link into a navigation route. resolve applies its
 * checks in a fixed order: first-start onboarding, internal link, then external http link. After
 * those, it asks urlResolverRepository's service and branches on the returned map's "type". A
 * network failure stores DeeplinkError in state, which the screen reads through stateFlow or
 * eventFlow. Other failures are logged and open the fallback browser. DeeplinkResolveLambda reads
 * this class's fields and calls resolve or openFallback, and every route leaves through sendRoute.
 */
package app.deeplink

import android.net.Uri
import analytics.event.DeeplinkResolvedEvent
import analytics.event.DeeplinkStartedEvent
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.config.AppConfig
import app.core.LocalitySuggestionRepo
import app.core.MultiPurposeHelper
import app.links.ExternalLinkPolicy
import app.links.LinkChecker
import app.login2.UserManager
import app.logging2.Logger3
import app.main.RouteViewModel
import app.navigation.AdDetail2
import app.navigation.CloseEvent
import app.navigation.DismissEvent
import app.navigation.FinishResult
import app.navigation.GenericUiErrorMessage
import app.navigation.MessagingThreadDetail
import app.navigation.NetworkConnectionUiErrorMessage
import app.navigation.OnBoardingResult
import app.navigation.ResourceMessage
import app.navigation.WebBrowser3
import app.search5.ValueHolder
import app.search7.SearchLoaderFactory
import app.usecase.ErrorState
import app.usecase.Success
import app.util.errorContext
import app.util.isHttpUri
import geo.locality.recent.LocalityRepository
import io.sentry.clientreport.a_2
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.ContextualException
import it.mivenia.android.ad.domain.model.Ad
import java.io.IOException
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DeeplinkViewModel(
    val url: String,
    val sortOrderItems: List<Any>,
    val externalLinkPolicy: ExternalLinkPolicy,
    val localitySuggestions: LocalitySuggestionRepo?,
    val linkChecker: LinkChecker,
    val urlResolverRepository: ValueHolder,
    val multiPurposeHelper: MultiPurposeHelper,
    val preferencesProvider: c_2,
    val userRepository: UserManager,
    val appConfig: AppConfig,
    val delegatingHandler: a_2,
    val searchRuntimeEnvironmentFactory: SearchLoaderFactory,
    val localityRepository: LocalityRepository
) : RouteViewModel() {

    val fallbackTracker: AnalyticsManager = AnalyticsManager.FALLBACK
    val tracker: AnalyticsManager = AnalyticsManager.DEFAULT

    /**
     * This starts as DeeplinkLoading and changes only to DeeplinkError, either from a resolver
     * IOException or from emitError.
     */
    private val state: MutableStateFlow<Any> = MutableStateFlow(DeeplinkLoading)
    val stateFlow: StateFlow<Any> = state.asStateFlow()

    /** The screen events (loading, error), as the deeplink activity collects them. */
    val eventFlow: StateFlow<Any>
        get() = stateFlow

    /**
     * This is parsed once at construction and is used for the fallback browser and as
     * processDeeplink's default link.
     */
    val originalUri: Uri = Uri.parse(url)

    /** The link this screen was opened with, as the error logs report it; same as [url]. */
    val deeplinkData: String
        get() = url

    /** The loaders a deeplink search is checked with before it is opened; same as [searchRuntimeEnvironmentFactory]. */
    val searchLauncher: SearchLoaderFactory
        get() = searchRuntimeEnvironmentFactory

    /** The recent localities, where a deeplink's locality is selected; same as [localityRepository]. */
    val locality: LocalityRepository
        get() = localityRepository

    /** Sends [route] to the screen; same as [sendRoute]. */
    fun dispatch(route: app.navigation.NavigationAction) = sendRoute(route)

    /** Checks the user store before a link is processed. */
    val userValidator: DeeplinkUserValidator = DeeplinkUserValidator(userRepository)

    /** Processes [uri] as [resolve] does; with no link given, the one this screen was opened with. */
    suspend fun processDeeplink(uri: Any?) {
        // Any argument that is not a Uri, including null, falls back to originalUri.
        resolve(uri as? Uri ?: originalUri)
    }

    suspend fun resolve(uri: Uri) {
        // On the first start only the onboarding may be shown; without one the link is handled
        if (preferencesProvider.C().getBoolean("first_start", true)) {
            if (appConfig.isOnboardingEnabled()) {
                sendRoute(OnBoardingResult)
                return
            }
        }
        // Internal links are checked first, so a link that also passes isExternalLink still
        // finishes here.
        if (linkChecker.isInternalLink(uri)) {
            sendRoute(FinishResult)
            return
        }
        // A blocked external http link finishes and an allowed one closes. External links that
        // fail isHttpUri go on to the resolver.
        if (isHttpUri(uri) && linkChecker.isExternalLink(uri)) {
            if (!externalLinkPolicy.canOpen(uri)) {
                sendRoute(FinishResult)
                return
            }
            sendRoute(CloseEvent)
            return
        }
        var requestUri = uri
        if (isHttpUri(uri)) {
            requestUri = uri.buildUpon().scheme("https").build()
        }
        val result = urlResolverRepository.service.resolve(requestUri.toString())
        if (result is Success<*>) {
            // The success value must be a map whose "type" is a String, because these casts throw
            // otherwise.
            val data = result.value as Map<*, *>
            val type = data["type"] as String
            // An empty type sends no route and tracks nothing. A non-empty type that no branch
            // matches sends no route but is still tracked, under "Deeplink".
            if (type.isNotEmpty()) {
                Logger3.d("DeeplinkViewModel", "deep link type: %s", type)
                when (type) {
                    "detail" -> {
                        val webServicesQuery = data["webservices_query"] as? Serializable
                        val adId = data["aid"] as String
                        tracker.track(DeeplinkStartedEvent("Detail"))
                        val ad = Ad(id = adId, webservices_query = webServicesQuery)
                        sendRoute(AdDetail2(ad, url))
                    }
                    "search" -> {
                        val filters = data["filters"] as? Map<*, *>
                        val searchId = data["searchId"] as? String
                        val pushIds = data["pushIds"] as? String
                        // The search runs in its own coroutine in viewModelScope, so resolve goes
                        // on to tracking without waiting for it.
                        viewModelScope.launch(block = OpenSearchLambda(this, filters, searchId, pushIds))
                    }
                    "thread" -> {
                        val thread = data["thread"]
                        tracker.track(DeeplinkStartedEvent("Messaging"))
                        // The thread route needs messaging enabled and a current user, and falls
                        // back to the browser otherwise. Inactive messaging dismisses. With no
                        // messaging user id, the raw thread goes to OpenMessagingThreadLambda.
                        // Otherwise a present thread opens through openMessagingAd, and a missing
                        // one dismisses.
                        val messagingUserId = userRepository.currentUser()?.getMessagingUserId()
                        if (appConfig.isMessagingEnabled() && userRepository.currentUser() != null) {
                            val isMessagingActive = userRepository.currentUser()?.isMessagingActive()!!
                            if (!isMessagingActive) {
                                sendRoute(DismissEvent)
                            } else if (messagingUserId == null) {
                                viewModelScope.launch(block = OpenMessagingThreadLambda(this, thread))
                            } else if (thread != null) {
                                openMessagingAd(thread)
                            } else {
                                sendRoute(DismissEvent)
                            }
                        } else {
                            openFallback()
                        }
                    }
                    "redirect" -> {
                        // The resolver gives the redirect's target under its params' "url".
                        (data["params"] as? Map<*, *>)?.get("url")?.toString()?.let { Uri.parse(it) }?.let { sendRoute(WebBrowser3(it)) }
                    }
                    "home-page" -> sendRoute(FinishResult)
                }
                // The tracked url comes from the resolver's "url" when it is a String and from the
                // opened url otherwise. For example, "redirect" and "home-page" are tracked with
                // the section "Deeplink".
                val campaignUrl = data["url"] as? String ?: url
                Logger3.d("DeeplinkViewModel", "campaign data: %s", campaignUrl)
                val section = when (type) {
                    "detail" -> "Detail"
                    "search" -> "Search Results"
                    "thread" -> "Messaging"
                    else -> "Deeplink"
                }
                tracker.track(DeeplinkResolvedEvent(section, campaignUrl))
            }
            Logger3.d("DeeplinkViewModel", "UrlResolver completed! Close DeepLinkActivity.")
        } else if (result is ErrorState) {
            val error = result.error
            // A network failure sends no route, so the screen stays open showing the network error
            // message.
            if (error is IOException) {
                Logger3.w("DeeplinkViewModel", error)
                val message: ResourceMessage =
                    if (error is IOException) NetworkConnectionUiErrorMessage else GenericUiErrorMessage
                state.value = DeeplinkError(message)
            } else {
                // The logged exception carries the url as error context and an empty message when
                // the error has none. A result that is neither Success nor ErrorState does nothing
                // at all.
                Logger3.e(
                    "DeeplinkViewModel",
                    "UrlResolver error with url",
                    ContextualException(error.message ?: "", errorContext(url), error)
                )
                openFallback()
            }
        }
    }

    fun openFallback() {
        // This always opens originalUri, never the branding-processed or https-rewritten link.
        sendRoute(WebBrowser3(originalUri))
    }

    fun openMessagingAd(data: Any?) {
        // The thread must be a map with an "id", and any id value is turned into text, so 42
        // becomes "42". Anything else dismisses.
        val adMap = data as? Map<*, *>
        val id = adMap?.get("id")?.toString()
        if (id != null) {
            sendRoute(MessagingThreadDetail(threadId = id))
            return
        }
        sendRoute(DismissEvent)
    }

    companion object {

        /**
         * Shows the generic error on [viewModel]'s screen, for a link that cannot be opened for a
         * reason other than the network.
         */
        @JvmStatic
        fun emitError(viewModel: DeeplinkViewModel) {
            // This can set the private state because a companion object belongs to the same class.
            viewModel.state.value = DeeplinkError(GenericUiErrorMessage)
        }
    }
}
