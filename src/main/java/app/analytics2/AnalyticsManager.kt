/*
 * Routes analytics events from the app's screens to log sinks, and then to every registered user
 * tracker. trackEvent picks one branch by event type. Screen events become a fixed screen name
 * sent to each Logger3 sink. Resolved deep links and labelled events go to Logger3.event, and
 * listing loads go to the sinks with their id. Whatever the branch, the event is then passed to
 * each tracker in the shared companion list, which must be assigned before the first call. The
 * companion's static helpers all delegate to the one shared instance, and the tracking path reads
 * none of the injected collaborators.
 */
package app.analytics2

import ad.detail2.AdInfo
import analytics.AnalyticsAppInfo
import analytics.AnalyticsSession
import android.content.Context
import batching.EventBuffer
import logging.LogRepository
import privacy.ConsentRepository
import tracking.EventTracker
import tracking.ScreenTracker
import ad.detail2.ListingLoadStartedEvent
import analytics.event.AboutUsEvent
import analytics.event.AgenciesServicesEvent
import analytics.event.AgencyDetailScreenView
import analytics.event.AnalyticsEventSource
import analytics.event.AppraisalEvent
import analytics.event.AppraisalListEvent
import analytics.event.BlacklistedAdsEvent
import analytics.event.CountryPickerEvent
import analytics.event.CurrencyPickerEvent
import analytics.event.DeeplinkResolvedEvent
import analytics.event.DetailScreenEvent
import analytics.event.HomeEvent
import analytics.event.LanguagePickerAltEvent
import analytics.event.LanguagePickerEvent
import analytics.event.LoginEvent
import analytics.event.MenuEvent
import analytics.event.MessagingEvent
import analytics.event.MortgageEvent
import analytics.event.PayoffEvent
import analytics.event.PrivacyReadingEvent
import analytics.event.PublishEvent
import analytics.event.PublishedAdsEvent
import analytics.event.RecentAdsEvent
import analytics.event.RecentSearchesEvent
import analytics.event.RegisterEvent
import analytics.event.RenveLioEvent
import analytics.event.SavedSearchesEvent
import analytics.event.SearchResultsEvent
import analytics.event.SellEvent
import analytics.event.SendFeedbackEvent
import analytics.event.SubAdDetailScreenEvent
import analytics.event.ThemeModePickerEvent
import analytics.event.UserProfileEvent
import app.label.AnalyticsLoggable
import app.label.HasLabels
import app.logging2.Logger3
import it.mivenia.android.search.data.entity.Search

class AnalyticsManager : AnalyticsTrackerApi, SearchAnalyticsTracker {

    companion object {
        /**
         * Shared by every AnalyticsManager instance. As a lateinit property, reading it before
         * assignment throws UninitializedPropertyAccessException, so it must be set before any
         * trackEvent call; events reach the trackers in list order.
         */
        lateinit var trackers: List<UserAnalyticsTracker>

        /**
         * Built with the no-arg constructor, so its collaborator fields stay null; trackEvent
         * reads none of them, so events through this instance still reach the sinks and the
         * trackers.
         */
        @JvmField
        val instance2 = AnalyticsManager()

        /**
         * A separate object from instance2, yet it sends to the same static trackers list, so
         * events tracked through either one reach the same trackers.
         */
        @JvmField
        val fallbackInstance = AnalyticsManager()

        /** The manager the app tracks through; same as [instance2]. */
        @JvmStatic
        val instance: AnalyticsManager
            get() = instance2

        /** Same as [instance2]. */
        @JvmStatic
        val DEFAULT: AnalyticsManager
            get() = instance2

        /** Same as [fallbackInstance]. */
        @JvmStatic
        val FALLBACK: AnalyticsManager
            get() = fallbackInstance

        /** Same as [instance], under the getter name that callers use. */
        @JvmName("requireInstance")
        fun getInstance(): AnalyticsManager = instance2

        /** Tracks [event] through [instance2]. */
        fun trackEvent(event: AnalyticsLoggable) {
            instance2.trackEvent(event)
        }

        /** Same as [trackEvent]. */
        fun track(event: AnalyticsLoggable) {
            instance2.trackEvent(event)
        }

        /** Same as [trackEvent], for the screens that send their events here. */
        fun send(event: AnalyticsLoggable) = trackEvent(event)

        /** Same as [trackEvent], for the screens that post their events as on a bus. */
        fun post(event: AnalyticsLoggable) = trackEvent(event)
    }

    /**
     * This and the other item and search callbacks down to onSearchSaved have empty bodies, so
     * calling them records nothing.
     */
    override fun onItemViewed(adInfo: AdInfo?) {

    }

    override fun onItemShared(adInfo: AdInfo?) {

    }

    override fun onItemSaved(adInfo: AdInfo?) {

    }

    override fun onItemRemoved(adInfo: AdInfo?) {

    }

    override fun onItemHidden(adInfo: AdInfo?) {

    }

    override fun onSearchResults(search: Search?, searchResults: java.util.ArrayList<*>?) {

    }

    override fun onSearchSaved(search: Search?) {

    }

    /** Application context handed over by the injection graph; null for the shared instances. */
    var application: Context? = null
        private set
    /** App name, version and device id sent along with the events. */
    var appInfo: AnalyticsAppInfo? = null
        private set
    /** Buffer holding events until the trackers take them. */
    var eventBuffer: EventBuffer? = null
        private set
    /** Consent state that decides which trackers may receive events. */
    var consentRepository: ConsentRepository? = null
        private set
    /** Session the events belong to. */
    var analyticsSession: AnalyticsSession? = null
        private set
    /** Tracker of screen views. */
    var screenTracker: ScreenTracker? = null
        private set
    /** Tracker of log events. */
    var eventTracker: EventTracker? = null
        private set
    /** Store of the logged events. */
    var logRepository: LogRepository? = null
        private set

    /**
     * Leaves every collaborator null; the companion's shared instances are made this way.
     */
    constructor()

    /** Built by the injection graph with the collaborators it provides. */
    constructor(
        application: Context,
        appInfo: AnalyticsAppInfo,
        eventBuffer: EventBuffer,
        consentRepository: ConsentRepository,
        analyticsSession: AnalyticsSession,
        screenTracker: ScreenTracker,
        eventTracker: EventTracker,
        logRepository: LogRepository
    ) : this() {
        // The setters are private, so this constructor is the only place these fields are assigned
        // once the object exists.
        this.application = application
        this.appInfo = appInfo
        this.eventBuffer = eventBuffer
        this.consentRepository = consentRepository
        this.analyticsSession = analyticsSession
        this.screenTracker = screenTracker
        this.eventTracker = eventTracker
        this.logRepository = logRepository
    }

    override fun onStart() {
    }

    /** Same as [trackEvent]. */
    fun track(event: AnalyticsLoggable) = trackEvent(event)

    /** Tracks the advertiser [info] a screen showed or acted on, as an event of its own. */
    fun trackAdvertiserEvent(info: analytics.events.AdvertiserInfo) = trackEvent(info)

    /**
     * At most one branch of the type chain below runs, because the checks are else-if, so their
     * order decides the branch when an event matches more than one type. An event that matches
     * none is still passed to the trackers.
     */
    fun trackEvent(event: AnalyticsLoggable) {
        Logger3.d(name = "AnalyticsManager", "tracking event: " +  event)
        if (event is AnalyticsEventSource) {
            // Singleton events are matched by equality and class events with is. Both detail event
            // types map to Detail, and both language pickers map to Language Picker, so sinks
            // cannot tell those pairs apart.
            val screenName = when (event as AnalyticsEventSource) {
                AboutUsEvent -> "Chi siamo"
                AgenciesServicesEvent -> "Agencies services"
                AppraisalListEvent -> "Appraisal list"
                AppraisalEvent -> "Appraisal"
                is DetailScreenEvent,
                is SubAdDetailScreenEvent -> "Detail"
                BlacklistedAdsEvent -> "Blacklisted Ads"
                HomeEvent -> "Home"
                LoginEvent -> "Login"
                MenuEvent -> "Menu"
                MessagingEvent -> "Messaging"
                MortgageEvent -> "Mortgage"
                PayoffEvent -> "Payoff"
                UserProfileEvent -> "User Profile"
                PublishEvent -> "Publish"
                PublishedAdsEvent -> "Published Ads"
                RecentAdsEvent -> "Recent Ads"
                RecentSearchesEvent -> "Recent Searches"
                RegisterEvent -> "Register"
                RenveLioEvent -> "Saved Ads"
                SavedSearchesEvent -> "Saved Searches"
                SearchResultsEvent -> "Search Results"
                CountryPickerEvent -> "Country Picker"
                CurrencyPickerEvent -> "Currency Picker"
                LanguagePickerEvent,
                LanguagePickerAltEvent -> "Language Picker"
                SellEvent -> "Sell"
                SendFeedbackEvent -> "Send Feedback"
                PrivacyReadingEvent -> "Lettura privacy"
                ThemeModePickerEvent -> "Theme Mode Picker"
                is AgencyDetailScreenView -> "Agency Detail"
            }
            // Forward the screen name to every registered log sink
            try {
                // An exception from one sink is caught outside the loop, so the remaining sinks
                // miss this screen name, but the event still goes on to the trackers.
                for (sink in Logger3.sinks) {
                    sink.logScreen(screenName)
                }
            } catch (e: Exception) {
                Logger3.e("Logger", e)
            }
        } else if (event is DeeplinkResolvedEvent) {
            Logger3.event(
                event.type,
                event.url
            )
        } else if (event is ListingLoadStartedEvent) {
            val listingId = event.listingId
            // A load without a listing id is not logged to the sinks, though the trackers below
            // still receive it.
            if (listingId != null) {
                val listingRty = event.listingRty
                try {
                    for (sink in Logger3.sinks) {
                        sink.logListing(listingId, listingRty)
                    }
                } catch (e: Exception) {
                    Logger3.e("Logger", e)
                }
            }
        } else if (event is HasLabels) {
            val description = StringBuilder()
            // The parts are joined with " - ", and the label is added only when it is non-empty.
            // For example, hint Search, subLabel Filters and label Price give Search - Filters -
            // Price, while an empty or null label gives Search - Filters.
            description.append(event.hint + " - " + event.subLabel)
            if (!event.label.isNullOrEmpty()) description.append(" - " + event.label)
            // Sent with an empty event type, unlike the deep link branch, which passes the event's
            // own type.
            Logger3.event("", description.toString())
        }

        // Reached for every event, whichever branch ran above.
        trackers.forEach {
            it.trackContact(event)
        }
    }
}
