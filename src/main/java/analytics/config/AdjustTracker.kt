/*
 * Sends app analytics to the Adjust SDK. The init block configures and starts the SDK.
 * trackContact maps each recognised event type to an Adjust event name plus an ordered map of
 * parameters, then hands them to sendEvent. On its first call, sendEvent registers the country,
 * language, currency and optional Facebook id as global callback parameters, then drops
 * null-valued entries and tracks the event. trackUserAgent adds the user id as a global callback
 * parameter and onStart removes it, while tour-mode lookups are forwarded to the injected
 * MapValueResolver.
 */
package analytics.config

import ad.detail2.AdDetailEventSetC
import ad.detail2.AdDetailStateC
import ad.detail2.CarouselListingChanged
import ad.detail2.DetailAdShareClickedEvent
import ad.detail2.DetailBookingClickedEvent
import ad.detail2.LightMapListingViewedEvent
import ad.detail2.ListingViewedEvent
import ad.detail2.ListingViewedNewConstructionEvent
import ad.detail2.MapPinSelected
import ad.detail2.NavigationRequest
import ad.detail2.NoteSavedEvent
import ad.detail2.SearchRestoredAdEvent
import ad.detail2.SearchSavedAdEvent
import app.analytics.AnalyticsTracker
import app.analytics.MapValueResolver
import app.analytics.toIsoDateTime
import app.analytics.toLabel
import app.analytics.missingFields
import app.analytics2.UserAnalyticsTracker
import app.analytics2.UserInfo
import app.auth.event.SignInCompletedEvent
import app.auth.event.SignUpCompletedEvent
import app.deferred.DeepLinkSource
import app.helpers.LanguageCodes
import app.helpers.SettingsKeys
import app.helpers2.AppStateHolder
import app.label.AnalyticsLoggable
import app.search4.SearchInfo
import app.search4.SearchResultsEvent
import app.search4.SearchSavedEvent
import app.search4.SearchState
import app.util5.Strings
import app.utils.ContextUtils
import analytics.event.DeeplinkEvent
import analytics.events.FilterKey
import analytics.events.TrackingEvent
import analytics.events.VisitRequestCompletedEvent
import analytics2.ValueFormatterInterface
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.fenrorix.android.Hilt_FenroRixApplication
import country.CountryCodes
import it.mivenia.android.model.entity.Agent
import it.mivenia.android.model.entity.User
import onboarding.SignInResult
import onboarding.SignInType
import searchparams.SearchParamsMapper

/**
 * Implements both tracker interfaces and delegates MapValueResolver to tourModesMapper, which
 * gives the class the lookupValue extension used for the visit mode parameter.
 */
class AdjustTracker(
    application: Hilt_FenroRixApplication,
    analyticsConfig: AdjustAnalyticsConfig,
    searchParamsMapper: SearchParamsMapper,
    analyticsMapper: ValueFormatterInterface,
    adjustMSProvider: AdjustMSProvider,
    touchPointsMapper: AnalyticsTracker,
    private val tourModesMapper: MapValueResolver,

    deferredLinkRepository: DeepLinkSource,
) : UserAnalyticsTracker, AnalyticsTracker, MapValueResolver by tourModesMapper {

    /**
     * Clears the value set by trackUserAgent, so events sent after this call carry no user_id
     * until trackUserAgent adds it again.
     */
    override fun onStart() {
        // remove userId
        Adjust.removeGlobalCallbackParameter("user_id")
    }

    /**
     * Adds user_id only when the user is logged in and has a uuid; otherwise any earlier value is
     * left in place.
     */
    override fun trackUserAgent(user: User, agent: Agent) {
        val uuid = user.uuid
        if (user.isLoggedIn && uuid != null) {
            Adjust.addGlobalCallbackParameter("user_id", uuid)
        }
    }

    /**
     * Each branch must assign both eventName and params before the shared sendEvent call at the
     * end. The listing-save branches return early and the else branch returns without sending, so
     * events of any other type are dropped without a trace.
     */
    override fun trackContact(event: AnalyticsLoggable) {
        val eventName: String
        val params: Map<String, Any?>
        when (event) {
            is ListingViewedEvent -> {
                eventName = "listing_viewed"
                // The when is used as a value, so it must cover every NavigationRequest case; the
                // booking branch below has the same mapping.
                val method = when (event.openingMode) {
                    NavigationRequest.Select -> "Select"
                    NavigationRequest.Swipe -> "Swipe"
                }
                val adInfo = event.adInfo
                // Index Number is one-based: an index of 0 is sent as 1. A null index stays null
                // and is later left out by sendEvent.
                params = AppStateHolder.buildLinkedMap(
                    "ID Listing" to adInfo.listingId,
                    "Page Number" to adInfo.pageNumber,
                    "Index Number" to adInfo.index?.plus(1),
                    "Map or List Visualization" to adInfo.origin?.name,
                    "Opening mode" to method,
                    "Variant Viewed" to event.sponsorBannerVariant
                )
            }
            is ListingViewedNewConstructionEvent -> {
                // Shares the listing_viewed name with the other view events but sends the estate
                // id instead of page and position data.
                eventName = "listing_viewed"
                params = AppStateHolder.buildLinkedMap(
                    "ID Listing" to event.adInfo.listingId,
                    "ID Single Listing" to event.adInfo.estateId
                )
            }
            is LightMapListingViewedEvent -> {
                eventName = "listing_viewed"
                params = AppStateHolder.buildLinkedMap(
                    "ID Listing" to (event.icon.listingId),
                    "Page Number" to event.icon.pageNumber,
                    "Index Number" to event.icon.index?.plus(1),
                    "Map or List Visualization" to event.icon.origin?.name,
                )
            }
            is AdDetailStateC -> {
                // These three event types reuse trackListingSaved, which sends listing_saved by
                // itself, so the branches return instead of reaching the sendEvent call below.
                return trackListingSaved(event)
            }
            is SearchSavedAdEvent -> {
                return trackListingSaved(event)
            }
            is SearchRestoredAdEvent -> {
                return trackListingSaved(event)
            }
            is DetailAdShareClickedEvent -> {
                eventName = "listing_shared"
                params = AppStateHolder.buildLinkedMap(
                    "ID Listing" to event.adInfo.listingId
                )
            }
            is NoteSavedEvent -> {
                eventName = "save_note"
                params = AppStateHolder.buildLinkedMap(
                    "Already Has A Note" to event.alreadyHasNote,
                    "Note content" to event.noteContent,
                    "ID Listing" to event.adInfo.listingId
                )
            }
            is SearchState -> {
                eventName = "list_load"

                // Map plus joins left to right, so for a duplicate key the later map wins.
                // localityParams adds only null values, which sendEvent leaves out. The listing
                // ids become one string such as "[AB1,CD2]", each id upper-cased.
                params = SearchParamsMapper.buildSearchParams(event.searchParams) +
                        AppStateHolder.buildLinkedMap(
                            "Current Page" to event.limit,
                            "Is Already Saved" to event.isSaved,
                            "Number Of Results Returned" to event.totalResults,
                            "Total Pages" to event.offset,
                            "facebook_properties_ids" to event.listings.joinToString(
                                separator = ",",
                                "[",
                                "]"
                            ) { it.id.uppercase() }
                        ) + localityParams(event.searchParams)
            }
            is SearchResultsEvent -> {
                eventName = "list_load"
                // Unlike the SearchState branch, this adds no saved flag, listing ids or locality
                // keys.
                params = SearchParamsMapper.buildSearchParams(event.searchInfo) +
                        AppStateHolder.buildLinkedMap(
                            "Current Page" to event.currentPage,
                            "Number Of Results Returned" to event.numberOfResults,
                            "Total Pages" to event.totalPages
                        )
            }
            is DetailBookingClickedEvent -> {
                eventName = "booking"
                val method = when (event.openingMode) {
                    NavigationRequest.Select -> "Select"
                    NavigationRequest.Swipe -> "Swipe"
                }
                val adInfo = event.adInfo
                params = AppStateHolder.buildLinkedMap(
                    "ID Listing" to adInfo.listingId,
                    "Page Number" to adInfo.pageNumber,
                    "Index Number" to adInfo.index?.plus(1),
                    "Map or List Visualization" to adInfo.origin?.name,
                    "Opening mode" to method
                )
            }
            is SearchSavedEvent -> {
                eventName = "save_search_confirmed"
                val searchParams = SearchParamsMapper.buildSearchParams(event.searchInfo)
                // Type of Locality and the locality keys are all null here, so sendEvent never
                // sends them.
                params = searchParams +
                        AppStateHolder.buildLinkedMap(
                            "Number Of Results Returned" to event.resultNumber,
                            "Active Search" to event.activeSearchEnabled,
                            "Alert Type" to event.searchNotificationFlag.toLabel(),
                            "Type of Locality" to null,
                            "facebook_properties_ids" to event.joinedListingsIds
                        ) +
                        localityParams(event.searchInfo)
            }
            is MapPinSelected -> {
                eventName = "listing_preview"
                params = AppStateHolder.buildLinkedMap(
                    "ID Listing" to event.listingId, "Map or List Visualization" to "Map"
                )
            }
            is CarouselListingChanged -> {
                eventName = "listing_preview_carousel"
                params = AppStateHolder.buildLinkedMap("ID Listing" to event.adInfo.listingId)
            }
            is VisitRequestCompletedEvent -> {
                eventName = "contact_visit"
                val visitRequestInfo = event.visitRequestInfo

                // Empty selections are reported as missing
                val days = if (visitRequestInfo.days.isNullOrEmpty()) null else visitRequestInfo.days
                val timeSlots = if (visitRequestInfo.timeSlots.isNullOrEmpty()) null else visitRequestInfo.timeSlots

                val adinfo = event.adInfo
                // Index Number is adinfo.index + 1 when both adinfo and its index exist, else
                // null. Day and time counts are 0 when the selection was null or empty. Each day
                // is turned to a string and passed through toIsoDateTime. Always available comes
                // from missingFields, applied to the two normalised lists.
                params = AppStateHolder.buildLinkedMap(
                    "ID Listing" to adinfo?.listingId,
                    "contact_id" to event.contactId,
                    "Page Number" to adinfo?.pageNumber,
                    "Index Number" to adinfo?.index?.run {
                        if (adinfo != null)
                            plus(1) else null
                    },
                    "Map or List Visualization" to adinfo?.origin?.name,
                    "Sender Name" to event.senderInfo.name,
                    "Sender Email" to event.senderInfo.email,
                    "Sender Phone Number" to event.senderInfo.phone,
                    "Is Default Message" to event.isDefaultMessage,
                    "Visit mode selection" to visitRequestInfo.tourMode?.lookupValue(),
                    "# of days selected" to (days?.size ?: 0),
                    "Day selection" to days
                        ?.map { isoString -> (isoString as Any).toString().toIsoDateTime() },
                    "# of times selected" to (timeSlots?.size ?: 0),
                    "Time selection" to timeSlots,
                    "Always available" to missingFields(days, timeSlots),
                )
            }

            is TrackingEvent -> {
                // Used as a value, so this when must cover every Method case.
                eventName = when (event.method) {
                    TrackingEvent.Method.Phone -> "contact_phone"
                    TrackingEvent.Method.Email -> "contact_visit"
                    TrackingEvent.Method.Cta -> "contact_email"
                    TrackingEvent.Method.Offer -> "contact_offer"
                }
                // The label gets the prefix c_ for Phone and e_ for every other method, so a Phone
                // label of 42 gives c_42. A null or empty label gives null, and then no contact_id
                // is sent.
                val contactId =
                    if (event.label.isNullOrEmpty()) null else (
                            when (event.method) {
                                TrackingEvent.Method.Phone -> "c_"
                                TrackingEvent.Method.Email -> "e_"
                                TrackingEvent.Method.Cta -> "e_"
                                TrackingEvent.Method.Offer -> "e_"
                            }) + event.label

                params = AppStateHolder.buildLinkedMap(
                    "ID Listing" to event.source?.listingId,
                    "Page Number" to event.source?.pageNumber,
                    "Index Number" to event.source?.index?.plus(1),
                    "Map or List Visualization" to event.source?.origin?.name,
                    "contact_id" to contactId
                )
            }
            is SignInCompletedEvent -> {
                eventName = "user_login"
                // The section name is the entry point formatted by analyticsMapper; the sign-up
                // branch below does the same.
                params = AppStateHolder.buildLinkedMap(
                    "Log In Method" to event.method.label,
                    "section_name" to event.entryPoint.run { analyticsMapper.format(this) },
                )
            }
            is SignUpCompletedEvent -> {
                eventName = "user_subscription"
                params = AppStateHolder.buildLinkedMap(
                    "Registration Method" to event.method.label,
                    "section_name" to event.entryPoint.run { analyticsMapper.format(this) },
                )
            }
            is SignInResult -> {
                eventName = "onboarding_completed"
                // Every sign-in type sends its value under action. Only SignIn and SignUp add the
                // provider label, under different keys, and a null provider leaves that key out.
                params = when (event.signInType) {
                    SignInType.SignIn -> AppStateHolder.buildLinkedMap(
                        "Log In Method" to event.provider?.label,
                        "action" to event.signInType.value
                    )
                    SignInType.SignUp -> AppStateHolder.buildLinkedMap(
                        "Registration Method" to event.provider?.label,
                        "action" to event.signInType.value
                    )
                    SignInType.ResetPassword -> AppStateHolder.buildLinkedMap("action" to event.signInType.value)
                }
            }
            is DeeplinkEvent -> {
                // Sends both the original and the resolved deeplink URL; either one is left out
                // when null.
                eventName = "criteo_deeplink"
                val deeplink = event.deeplinkUrl
                val resolvedDeeplink = event.resolvedDeeplinkUrl
                params = AppStateHolder.buildLinkedMap("deeplink_url" to deeplink, "deeplink_url_resolved" to resolvedDeeplink)
            }
            else -> return
        }
        // Only branches that assigned both locals reach this call.
        sendEvent(eventName, params)
    }

    /**
     * Sends the same position fields as the view events, plus the promotion type and an
     * availability label picked from isAvailable, straight through sendEvent.
     */
    fun trackListingSaved(event: AdDetailEventSetC) {
        sendEvent(
            "listing_saved",
            AppStateHolder.buildLinkedMap(
                "ID Listing" to event.icon.listingId,
                "Page Number" to event.icon.pageNumber,
                "Index Number" to event.icon.index?.plus(1),
                "Map or List Visualization" to event.icon.origin?.name,
                "Promoted Type Listing" to event.icon.promotionType,
                "Available State" to if (event.icon.isAvailable) "Libero" else "Occupato"
            )
        )
    }

    fun sendEvent(eventName: String, params: Map<String, Any?>) {
        // Global callback parameters are registered once, before the first tracked event
        if (!globalParamsSent) {
            Adjust.addGlobalCallbackParameter(
                "business",
                CountryCodes.getCountryCode().lowercase()
            )
            Adjust.addGlobalCallbackParameter("language", LanguageCodes.language())
            Adjust.addGlobalCallbackParameter("currency", SettingsKeys.currency())
            config.facebookAppId?.let { appId ->
                Adjust.addGlobalCallbackParameter("facebook_partner_id", appId)
            }
            globalParamsSent = true
        }
        // Parameters are added as partner parameters; the global callback parameters registered
        // earlier are not copied onto the event here.
        val event = AdjustEvent(eventName)
        // Null values are skipped rather than sent as text. Other values use toString, so true
        // becomes "true" and a list becomes its bracketed form.
        params.forEach { entry ->
            if (entry.value != null) {
                event.addPartnerParameter(entry.key, entry.value.toString())
            }
        }
        Adjust.trackEvent(event)
    }

    /**
     * Forwards to tourModesMapper explicitly, matching the class-level delegation.
     */
    override fun lookupMap(): Map<FilterKey, String> = tourModesMapper.lookupMap()
    override fun FilterKey.lookupValue(): String = with(tourModesMapper) { lookupValue() }

    /**
     * Does nothing, so user data reaches Adjust only through the user_id set in trackUserAgent.
     */
    override fun trackUserInfo(userInfo: UserInfo) {

    }

    override fun flush() {
        //no implementation
    }

    /**
     * Guards the one-time registration in sendEvent. It belongs to this instance and onStart does
     * not reset it, so the country, language and currency registered first stay for the life of
     * the tracker.
     */
    private var globalParamsSent = false

    companion object {
        /**
         * JvmStatic makes this callable as a static method from Java. The argument is not read:
         * every locality key maps to null, so merging the result into a parameter map adds nothing
         * to the sent event.
         */
        @JvmStatic
        fun localityParams(searchInfo: SearchInfo) =
            AppStateHolder.buildLinkedMap(
                "Locality Country Selected" to null,
                "Locality Region Selected" to null,
                "Locality Province Selected" to null,
                "Locality City Selected" to null
            )
    }


    /**
     * Used by the sign-in and sign-up branches to format the entry point into section_name.
     */
    private val analyticsMapper: ValueFormatterInterface = analyticsMapper

    /**
     * Must stay declared above the init block, because Kotlin runs property initializers and init
     * blocks in source order and init reads config.
     */
    private val config: AdjustAnalyticsConfig = analyticsConfig

    init {
        // A debuggable build uses the sandbox environment with verbose logging; any other build
        // uses production with SDK logs suppressed.
        val environment: String =
            if (ContextUtils.isDebuggable(application)) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        val adjustConfig: AdjustConfig = AdjustConfig(application, config.appToken, environment)
        adjustConfig.setLogLevel(
            if (ContextUtils.isDebuggable(application)) LogLevel.VERBOSE else LogLevel.SUPPRESS
        )
        // The Facebook app id is optional; when it is absent, the SDK gets no id here and
        // sendEvent registers no facebook_partner_id.
        config.facebookAppId?.let { adjustConfig.setFbAppId(it) }
        // Routes SDK traffic through the configured proxy domain, passed as a one-element list.
        adjustConfig.setUrlStrategy(Strings.toSingletonList(config.proxyDomain), false, false)

        // Stores the deferred deeplink in deferredLinkRepository. Returning false tells the Adjust
        // SDK not to open the link itself, so the app handles navigation.
        adjustConfig.setOnDeferredDeeplinkResponseListener {
            deferredLinkRepository.setDeferredUri(it)
            return@setOnDeferredDeeplinkResponseListener false
        }
        // Starts the SDK with the config built above, so every setter must run before this call.
        Adjust.initSdk(adjustConfig)
    }
}
