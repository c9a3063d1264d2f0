/*
 * Converts typed analytics events into named events with flat property maps and sends them through
 * an AnalyticsTracker that each subclass supplies. trackEvent picks a handler by the event's
 * runtime type. Each handler builds a map of string keys and calls tracker.logEvent, many of them
 * putting the search metadata from metadataStore first so that event-specific keys override it.
 * Label lookups go to two provider fields, and lifecycle calls pass straight to the tracker.
 * trackUserAgent sends ordered user properties only for logged-in users with a uuid, and no
 * handler keeps state between calls.
 */
package app.analytics

import ad.detail2.AdAddedToCollectionEvent
import ad.detail2.AdDetailEventSet
import ad.detail2.AdDetailEventSetC
import ad.detail2.AdDetailEventSetD
import ad.detail2.AdEventSourceB
import ad.detail2.AdEventSourceC
import ad.detail2.AdEventSourceD
import ad.detail2.AdEventSourceE
import ad.detail2.AdEventSourceF
import ad.detail2.AdInfoEntryEvent
import ad.detail2.AdMortgageMode
import ad.detail2.AdMortgagePosition
import ad.detail2.AdPromoBoxKind
import ad.detail2.AdPromoTypeKind
import ad.detail2.AdRemovedFromCollectionEvent
import ad.detail2.AvailableFilterSelected
import ad.detail2.CarouselListingChanged
import ad.detail2.ChipFilterSelectedEvent
import ad.detail2.DetailAdBannerListClickedEvent
import ad.detail2.DetailAdBannerTopClickedEvent
import ad.detail2.DetailAdBottomBannerListClickedEvent
import ad.detail2.DetailAdMortgageClickedEvent
import ad.detail2.DetailAdShareClickedEvent
import ad.detail2.DetailBookingClickedEvent
import ad.detail2.DetailEnergeticEfficiencyExpandedEvent
import ad.detail2.DetailExpandDescriptionClickedEvent
import ad.detail2.DetailExpandFeatureTagsClickedEvent
import ad.detail2.DetailMainDataExpandedEvent
import ad.detail2.DetailOpeningMode
import ad.detail2.DetailTelreTroClickedEvent
import ad.detail2.DetailSectionsScrolledEvent
import ad.detail2.DetailSectionsTabClickedEvent
import ad.detail2.DetailSurfaceDetailsExpandedEvent
import ad.detail2.EntryPointSource
import ad.detail2.LightListListingViewedEvent
import ad.detail2.LightListingViewedEvent
import ad.detail2.LightMapListingViewedEvent
import ad.detail2.ListingAgencyOpenedEvent
import ad.detail2.ListingMapOpenedEvent
import ad.detail2.ListingRemoved
import ad.detail2.ListingSaved
import ad.detail2.ListingViewedEvent
import ad.detail2.ListingViewedNewConstructionEvent
import ad.detail2.MapPinSelected
import ad.detail2.MapShortcutEntryPoint
import ad.detail2.MapShortcutPressed
import ad.detail2.NoteSavedEvent
import ad.detail2.OpenRenveLioSectionEvent
import ad.detail2.PhotoDetailClickedEvent
import ad.detail2.PhotoFeedbackSentEvent
import ad.detail2.PhotoGalleryTabClickedEvent
import ad.detail2.RenveLioCollectionCreatedEvent
import ad.detail2.RenveLioCollectionDeletedEvent
import ad.detail2.RenveLioCollectionSelectedEvent
import ad.detail2.RenveLioLoadedEvent
import analytics.event.BadButtonReviewModalEvent
import analytics.event.CloseButtonReviewModalEvent
import analytics.event.GoodButtonReviewModalEvent
import analytics.event.ReviewSourceHolder
import analytics.event.ReviewSourceWrapper
import analytics.events.LeadCompletedEvent
import analytics.events.MessageModalSubmitEvent
import analytics.events.PhoneContactRequestedEvent
import analytics.events.TelreTroCompletedEvent
import analytics.events.TelreTroStep1Event
import analytics.events.TourMode
import analytics.events.VisitRequestCompletedEvent
import analytics.events.VisitRequestDataConfirmedEvent
import analytics.events.VisitRequestModalSubmitEvent
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.agency.events.AboutSection
import app.agency.events.AgencyBoxSectionSelectedEvent
import app.agency.events.AgencyContactRequestEvent
import app.agency.events.AgencyLocationPressedEvent
import app.agency.events.AgencyViewedEvent
import app.agency.events.AgencyWebsiteClickedEvent
import app.agency.events.HoursSection
import app.agency.events.MessageContact
import app.agency.events.OverviewSection
import app.agency.events.PhoneContact
import app.agency.events.TeamSection
import app.search4.ActiveSearchDisabled
import app.search4.ActiveSearchEnabled
import app.analytics.event.BackPressedEvent
import app.analytics.event.CloseEvent
import app.analytics.event.EntryViewModel
import app.analytics.event.LaunchSearchEvent
import app.analytics.event.MapButtonPressedEvent
import app.analytics.event.MapSearchResultsEvent
import app.analytics.event.ReportFragment
import app.search4.SaveNewSearchEvent
import app.search4.SavedSearchDeletedEvent
import app.search4.SavedSearchesClickedEvent
import app.search4.SearchEntrySource
import app.search4.SearchFiltersEditedEvent
import app.search4.SearchInThisAreaLaunchedEvent
import app.search4.SearchInfo
import app.search4.SearchLaunchedEvent
import app.analytics.event.SearchResultsEvent
import app.search4.SearchSavedEvent
import app.search4.SearchUpdatedEvent
import app.analytics.events.MessageSentSegmentEvent
import app.analytics.events.MessagingMessageReceivedEvent
import app.analytics.events.MessagingViewMessagesListEvent
import app.analytics.events.MessagingViewThreadDetailEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.EntryPoint
import app.analytics2.UserAnalyticsTracker
import app.analytics2.UserInfo
import app.auth.event.RecoverPasswordCompletedEvent
import app.auth.event.RecoverPasswordFailedEvent
import app.auth.event.RecoverPasswordRequestEvent
import app.auth.event.SignInCompletedEvent
import app.auth.event.SignInFailedEvent
import app.auth.event.SignInStartedEvent
import app.auth.event.SignUpCompletedEvent
import app.auth.event.SignUpFailedEvent
import app.auth.event.SignUpStartedEvent
import app.analytics.event.BannerSelectedEvent
import app.analytics.event.PushPermissionSelectedEvent
import app.home.event.SearchFromHomeEvent
import app.home.event.SearchTypeOpenedEvent
import app.home.event.VendiFlowStartedEvent
import app.label.AnalyticsEvent
import app.label.AnalyticsLoggable
import app.label.NavigationSource
import app.settings.event.ErrorMessage
import app.settings.event.FeedbackGenericSentEvent
import app.settings.event.LanguageChangedEvent
import app.settings.event.ScreenModeEvent
import app.usecase.Converter
import contactform.ContactReason
import feedback.PhotoFeedbackIssueOptions
import gallery.openingPointLabel
import it.mivenia.android.model.entity.Agent
import it.mivenia.android.model.entity.User
import kotlin.math.pow
import labels.EntryPointLabels
import mapping.SearchInfoMapper

/**
 * Subclasses must provide tracker; every other member is built here. The label and property
 * methods of the four interfaces are final delegations to entryPointLabels and valueLabels, and
 * the handler methods are not open. A subclass can therefore change routing only by overriding
 * trackEvent or trackContact. context is read only by trackUserAgent, for a runtime permission
 * check.
 */
abstract class EventTracker(
    val context: Context
) : UserAnalyticsTracker, EntryPointLabelProvider, AnalyticsEventHandler, ValueLabelProvider {

    /**
     * Owns entry-point and event labelling. entryPointLabel and labelFor forward here. Handlers
     * with a fixed entry point, such as trackSearchFromHome, trackVendiFlowStarted and the gallery
     * handlers, call its entryPointLabel directly with an EntryPoint constant.
     */
    val entryPointLabels: EntryPointLabelProvider = EntryPointLabels(3)

    init {
        // Built but never used.
        mapOf(
            Pair(NavigationSource.Home, "Home Page"),
            Pair(NavigationSource.BottomBar, "Tabbar"),
            Pair(NavigationSource.ProfileMenu, "Tab Menu"),
            Pair(NavigationSource.Deeplink, null)
        )
    }

    /**
     * Backs properties and visitModeLabel. The visit request handlers reach it through
     * visitModeLabel whenever the request carries a tour mode.
     */
    val valueLabels: ValueLabelProvider = DefaultValueLabelProvider()

    /**
     * Turns a SearchInfo into a property map through mapSearch. Search-related handlers put this
     * map on the left of +, so when an event-specific key has the same name as a search key, the
     * event-specific value is the one sent.
     */
    val metadataStore: Converter<SearchInfo, Map<String, Any?>> = SearchInfoMapper(4)

    /**
     * Every log call in this class goes through this property. Because it is abstract, a
     * subclass's backing field is not yet assigned while this class's initializers run. None of
     * those initializers read it, and new init code here must not read it either.
     */
    abstract val tracker: AnalyticsTracker

    /**
     * Being final, every handler that resolves an EntryPoint gets its label from entryPointLabels,
     * whatever the subclass.
     */
    final override fun entryPointLabel(entryPoint: EntryPoint): String = entryPointLabels.entryPointLabel(entryPoint)

    /**
     * Resolves the 'Entry Point' value that most handlers below send, using the event object
     * itself as the key.
     */
    final override fun labelFor(event: AnalyticsLoggable): String = entryPointLabels.labelFor(event)

    /**
     * Final delegation; this class never calls it itself.
     */
    final override fun properties(): Map<String, Any?> = valueLabels.properties()

    /**
     * Called by both visit request handlers to label a non-null tour mode.
     */
    final override fun visitModeLabel(tourMode: TourMode): String = valueLabels.visitModeLabel(tourMode)

    //region User

    final override fun trackUserInfo(user: UserInfo) {
    }

    /**
     * Contact events are tracked like every other event; subclasses that report contacts in their
     * own way call this afterwards so the base tracking still happens.
     */
    override fun trackContact(event: AnalyticsLoggable) {
        // Only AnalyticsEvent instances reach trackEvent. Any other AnalyticsLoggable passed here
        // is dropped without a log call or an error.
        if (event is AnalyticsEvent) {
            trackEvent(event)
        }
    }

    /**
     * Logs user-level dimensions keyed by the user's uuid through the ordered variant of the
     * tracker. The two guards below mean anonymous or id-less users produce no call at all.
     */
    final override fun trackUserAgent(user: User, agent: Agent?) {
        // A null uuid ends the method before the login check.
        val uuid = user.uuid
            ?: return
        // A user with a uuid who is not logged in is skipped as well.
        if (user.isLoggedIn.not()) {
            return
        }

        // The four dimensions, in this order. 'Enabled Location' is read from the fine-location
        // runtime permission at call time, so it follows grants and revocations between calls.
        // 'Type of User' is 'agent' when hasAgent() is true and 'user' otherwise.
        val customDimensions = mapOf(
            Pair("Mobile App Download", true),
            Pair("Enabled Push", true),
            Pair("Enabled Location", ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED),
            Pair(
                "Type of User", if (user.hasAgent()) {
                    "agent"
                } else {
                    "user"
                }
            ),
        )
        // Agency fields are added only for agent users. agent is nullable, so an agent user passed
        // with a null Agent still gets both keys, each with a null value.
        val customUser: Map<String, Any?> = if (user.hasAgent()) {
            mapOf(Pair("Agency Name", agent?.agency?.name), Pair("Agency ID", agent?.id))
        } else {
            // Non-agent users contribute no extra keys, so their map has exactly the four
            // dimensions.
            emptyMap()
        }
        // The + keeps the dimension keys first and appends the agency keys, and the LinkedHashMap
        // copy carries that insertion order into logEventOrdered. For an agent user the order is
        // the four dimensions, then 'Agency Name', then 'Agency ID'.
        tracker.logEventOrdered(uuid, LinkedHashMap(customDimensions + customUser))
    }

    /**
     * Reached from trackEvent through the ErrorMessage branch. The code is lowercased with the
     * invariant locale, so 'IT' and 'it' both give 'Italy' regardless of device language. A code
     * outside the six listed, such as 'fr', still logs the event, with a null 'Country Selected'.
     */
    fun trackCountryChanged(p: ErrorMessage) {
        tracker.logEvent("Country Changed", mapOf(Pair("Country Selected", when (p.country.lowercase()) {
            "it" -> "Italy"
            "es" -> "Spain"
            "hr" -> "Croatia"
            "sl" -> "Slovenia"
            "lu" -> "Luxembourg"
            "gr" -> "Greece"
            else -> null
        }), Pair("Entry Point", labelFor(p))))
    }

    /**
     * This and the three hooks below hand the call straight to tracker with no work of their own.
     * Being final, they cannot be intercepted in a subclass.
     */
    final override fun flush() {
        tracker.flush()
    }

    final override fun onStart() {
        tracker.onStart()
    }

    final override fun onListChanged(list: List<*>) {
        tracker.onListChanged(list)
    }

    final override fun onMapChanged(map: Map<*, *>) {
        tracker.onMapChanged(map)
    }

    //endregion

    override fun trackEvent(event: AnalyticsEvent) {
        // Branches are tried top to bottom and the first match wins, so if an event class
        // implements more than one listed type, moving branches changes which handler runs. The
        // when is a statement with no else, so an unlisted event type is ignored without any log.
        // Both light listing variants share one handler, and ErrorMessage goes to
        // trackCountryChanged. A subclass that overrides this can handle extra types and delegate
        // the rest to super.
        when (event) {
            is SearchFromHomeEvent -> trackSearchFromHome()
            is SearchLaunchedEvent -> trackSearchLaunched(event)
            is LaunchSearchEvent -> trackLaunchSearch(event)
            is SearchInThisAreaLaunchedEvent -> trackSearchInThisArea(event)
            is SearchFiltersEditedEvent -> trackSearchFilter(event)
            is SearchResultsEvent -> trackListingsShown(event)
            is MapSearchResultsEvent -> trackMapListingsShown(event)
            is SavedSearchesClickedEvent -> trackSavedSearchesClicked(event)
            is SearchSavedEvent -> trackSearchSaved(event)
            is SaveNewSearchEvent -> trackSaveNewSearch(event)
            is SearchUpdatedEvent -> trackSearchUpdated(event)
            is ActiveSearchDisabled -> trackActiveSearchDisabled(event)
            is ActiveSearchEnabled -> trackActiveSearchEnabled(event)
            is SavedSearchDeletedEvent -> trackSearchDeleted(event)
            is ReportFragment -> trackSaveModalOpened(event)
            is CloseEvent -> trackSearchEditModalOpened(event)
            is EntryViewModel -> trackSearchUpdateModalOpened(event)
            is LightListListingViewedEvent -> trackLightListingViewed(event)
            is LightMapListingViewedEvent -> trackLightListingViewed(event)
            is ListingViewedEvent -> trackListingViewed(event)
            is ListingViewedNewConstructionEvent -> trackListingViewedNewConstruction(event)
            is ListingSaved -> trackListingSaved(event)
            is ListingRemoved -> trackListingRemoved(event)
            is AdEventSourceB -> trackPhotoOpened(event)
            is PhotoGalleryTabClickedEvent -> trackPhotoGalleryTabClick(event)
            is PhotoFeedbackSentEvent -> trackPhotoFeedback(event)
            is PhotoDetailClickedEvent -> trackDetailPhotoOpened(event)
            is AdEventSourceD -> trackVideoOpened(event)
            is AdEventSourceF -> trackFotoplanOpened(event)
            is AdEventSourceC -> trackPlanOpened(event)
            is AdEventSourceE -> trackVirtualTourOpened(event)
            is AdDetailEventSet -> trackListingHidden(event)
            is OpenRenveLioSectionEvent -> trackOpenRenveLioSection(event)
            is RenveLioLoadedEvent -> trackOnRenveLioLoaded(event)
            is AdDetailEventSetD -> trackFeedbackListingOpened(event)
            is AdDetailEventSetC -> trackRequestListing(event)
            is AgencyViewedEvent -> trackAgencyViewed(event)
            is ListingAgencyOpenedEvent -> trackListingAgencyOpened(event)
            is AdInfoEntryEvent -> trackEnelForm(event)
            is DetailMainDataExpandedEvent -> trackMainDataExpanded(event)
            is ListingMapOpenedEvent -> trackListingMapOpened(event)
            is DetailAdShareClickedEvent -> trackListingShared(event)
            is DetailExpandDescriptionClickedEvent -> trackExpandDescription(event)
            is DetailExpandFeatureTagsClickedEvent -> trackExpandFeatures(event)
            is DetailSurfaceDetailsExpandedEvent -> trackSurfaceExpanded(event)
            is DetailEnergeticEfficiencyExpandedEvent -> trackEnergeticExpanded(event)
            is DetailSectionsScrolledEvent -> trackListingSectionsViewed(event)
            is DetailSectionsTabClickedEvent -> trackStickyChipClicked(event)
            is NoteSavedEvent -> trackNoteSaved(event)
            is AvailableFilterSelected -> trackAvailableFilterSelected(event)
            is EntryPointSource -> trackMapListModeSelected(event)
            is RenveLioCollectionCreatedEvent -> trackCollectionCreated(event)
            is RenveLioCollectionDeletedEvent -> trackCollectionRemoved(event)
            is RenveLioCollectionSelectedEvent -> trackCollectionSelected(event)
            is AdAddedToCollectionEvent -> trackListingAddedToCollection(event)
            is AdRemovedFromCollectionEvent -> trackListingRemovedFromCollection(event)
            is DetailTelreTroClickedEvent -> trackProposePriceSubmit(event)
            is TelreTroStep1Event -> trackProposePriceStep1(event)
            is TelreTroCompletedEvent -> trackProposePriceStep2(event)
            is LeadCompletedEvent -> trackMessageContactRequest(event)
            is PhoneContactRequestedEvent -> trackPhoneContactRequest(event)
            is MessageModalSubmitEvent -> trackMessageModalSubmit(event)
            is MapShortcutPressed -> trackMapShortcutPressed(event)
            is MapPinSelected -> trackMapPinSelected(event)
            is CarouselListingChanged -> trackCarouselChanged(event)
            is MapButtonPressedEvent -> trackMapButtonPressed(event)
            is BackPressedEvent -> trackBackPressed(event)
            is ChipFilterSelectedEvent -> trackFilterChipSelected(event)
            is SignInStartedEvent -> trackLogInStart(event)
            is SignInCompletedEvent -> trackLogInComplete(event)
            is SignInFailedEvent -> trackLogInFailed(event)
            is SignUpStartedEvent -> trackSignUpStart(event)
            is SignUpCompletedEvent -> trackSignUpComplete(event)
            is SignUpFailedEvent -> trackSignUpFailed(event)
            is RecoverPasswordRequestEvent -> trackPasswordRecoverRequest(event)
            is RecoverPasswordCompletedEvent -> trackPasswordRecoverComplete(event)
            is RecoverPasswordFailedEvent -> trackPasswordRecoverFailed(event)
            is VisitRequestModalSubmitEvent -> trackVisitRequestSubmit(event)
            is VisitRequestDataConfirmedEvent -> trackVisitRequestStep1(event)
            is VisitRequestCompletedEvent -> trackVisitRequestStep2(event)
            is ScreenModeEvent -> trackScreenModePressed(event)
            is FeedbackGenericSentEvent -> trackFeedbackSent(event)
            is BannerSelectedEvent -> trackBannerSelected(event)
            is DetailAdMortgageClickedEvent -> trackMortgageAccess(event)
            is DetailAdBannerTopClickedEvent -> trackBannerTopClicked(event)
            is DetailAdBannerListClickedEvent -> trackBannerListClicked(event)
            is DetailAdBottomBannerListClickedEvent -> trackBannerBottomClicked(event)
            is LanguageChangedEvent -> trackLanguageChanged(event)
            is ErrorMessage -> trackCountryChanged(event)
            is AgencyWebsiteClickedEvent -> trackWebSiteClicked(event)
            is AgencyContactRequestEvent -> trackAgencyContactRequest(event)
            is AgencyLocationPressedEvent -> trackAgencyLocationPressed(event)
            is AgencyBoxSectionSelectedEvent -> trackAgencyBoxSectionSelected(event)
            is DetailBookingClickedEvent -> trackBookingButtonPressed(event)
            is MessagingViewMessagesListEvent -> trackMessagesListViewed(event)
            is MessagingViewThreadDetailEvent -> trackMessageThreadOpened(event)
            is MessageSentSegmentEvent -> trackMessageSent(event)
            is MessagingMessageReceivedEvent -> trackMessageReceived(event)
            is ReviewSourceHolder -> trackAppRaterModalShown(event)
            is CloseButtonReviewModalEvent -> trackAppRaterModalClosed(event)
            is GoodButtonReviewModalEvent -> trackAppRaterPositiveClick(event)
            is BadButtonReviewModalEvent -> trackAppRaterNegativeClick(event)
            is ReviewSourceWrapper -> trackAppRaterSurveyComplete(event)
            is VendiFlowStartedEvent -> trackVendiFlowStarted()
            is SearchTypeOpenedEvent -> trackSearchTypeOpened(event)
            is PushPermissionSelectedEvent -> trackPushPermissionSelected(event)
        }
    }

    //region Search

    fun trackFilterChipSelected(t: ChipFilterSelectedEvent) {
        // Search metadata comes first, then the chip's position, filter name and entry point.
        // These three keys replace any search keys with the same names.
        tracker.logEvent(
            "Filter Chip Selected", metadataStore.mapSearch(t.searchInfo) + mapOf(
                Pair("Position of filter changed", t.position),
                Pair("Filter changed", t.filterName),
                Pair("Entry Point", labelFor(t))
            )
        )
    }

    /**
     * Ignores the event's contents. The entry point is always the label for EntryPoint.Home, and
     * no search metadata is added.
     */
    private fun trackSearchFromHome() {
        tracker.logEvent(
            "Search From Home", mapOf(
                Pair("Entry Point", entryPointLabels.entryPointLabel(EntryPoint.Home))
            )
        )
    }

    /**
     * Same shape as trackLaunchSearch, with search metadata plus entry point, but under a
     * different event name. The two are separate event types in trackEvent.
     */
    private fun trackSearchLaunched(n: SearchLaunchedEvent) {
        tracker.logEvent(
            "Search Launched", metadataStore.mapSearch(n.searchInfo) + mapOf(
                Pair("Entry Point", labelFor(n))
            )
        )
    }

    /**
     * Sends the event's search metadata plus its labelled entry point.
     */
    private fun trackLaunchSearch(e: LaunchSearchEvent) {
        tracker.logEvent(
            "Launch Search", metadataStore.mapSearch(e.searchInfo) + mapOf(
                Pair("Entry Point", labelFor(e))
            )
        )
    }

    private fun trackSearchInThisArea(l: SearchInThisAreaLaunchedEvent) {
        // Zoom level rounded to two decimals.
        val multiplier = 10.0.pow(2)
        // A null zoom level stays null. Otherwise the value is scaled by 100, rounded with
        // Math.rint and scaled back: 13.4567 becomes 1345.67, then 1346.0, then 13.46. rint sends
        // exact halves to the even neighbour, so 2.125 gives 212.5, then 212.0, then 2.12. The
        // result is narrowed to Float.
        tracker.logEvent(
            "Search in this area pressed", metadataStore.mapSearch(l.searchInfo) + mapOf(
                Pair("Entry Point", labelFor(l)),
                Pair("Zoom level", l.zoomLevel?.let { (Math.rint(it * multiplier) / multiplier).toFloat() })
            )
        )
    }

    /**
     * Carries the event's search metadata plus the labelled entry point, like the launch handlers.
     */
    private fun trackSearchFilter(k: SearchFiltersEditedEvent) {
        tracker.logEvent(
            "Search Filter", metadataStore.mapSearch(k.searchInfo) + mapOf(
                Pair("Entry Point", labelFor(k))
            )
        )
    }

    /**
     * Unlike most handlers, this one takes the entry point from entryPointLabel(s.info) rather
     * than labelFor(s), so it depends on the event's info field.
     */
    private fun trackListingsShown(s: SearchResultsEvent) {
        val searchProperties = metadataStore.mapSearch(s.searchInfo)
        // Made mutable so the per-listing ID keys can be appended after the five fixed keys.
        val properties: MutableMap<String, Any?> = mapOf<String, Any?>(
            Pair("Entry Point", entryPointLabel(s.info)),
            Pair("Current Page", s.currentPage),
            Pair("Is Already Saved", s.isAlreadySaved),
            Pair("Number Of Results Returned", s.resultNumber),
            Pair("Total Pages", s.totalPages)
        ).toMutableMap()
        // Adds one key per listing, numbered from 1. Three listings give 'Listing 1 ID', 'Listing
        // 2 ID' and 'Listing 3 ID'. An empty list adds none, so the number of properties grows
        // with the page size.
        s.listings.forEachIndexed { index, listing ->
            properties["Listing ${index + 1} ID"] = listing.adInfo.listingId
        }
        // With the search metadata on the left, the result-page keys and listing IDs win on any
        // key collision.
        tracker.logEvent("Listings Shown", searchProperties + properties)
    }

    /**
     * Map counterpart of trackListingsShown. It uses labelFor for the entry point and sends no
     * per-listing IDs and no saved flag.
     */
    private fun trackMapListingsShown(s: MapSearchResultsEvent) {
        tracker.logEvent(
            "Map Listings Shown", metadataStore.mapSearch(s.searchInfo) + mapOf(
                Pair("Entry Point", labelFor(s)),
                Pair("Current Page", s.currentPage),
                Pair("Number Of Results Returned", s.resultNumber),
                Pair("Total Pages", s.totalPages)
            )
        )
    }

    //endregion

    //region Login

    fun trackLogInComplete(d: SignInCompletedEvent) {
        // The login, sign-up and password recovery handlers each log a fixed event name with the
        // labelled entry point. The completed variants add the sign-in method's value field.
        tracker.logEvent(
            "Log In Complete",
            mapOf(
                Pair("Log In Method", d.method.value),
                Pair("Entry Point", labelFor(d))
            )
        )
    }

    /**
     * Sends a 'Reason' key alongside the entry point.
     */
    fun trackLogInFailed(e: SignInFailedEvent) {
        tracker.logEvent(
            "Log In Failed",
            mapOf(
                Pair("Reason", null),
                Pair("Entry Point", labelFor(e))
            )
        )
    }

    /**
     * Only the entry point is sent when login begins.
     */
    fun trackLogInStart(m: SignInStartedEvent) {
        tracker.logEvent(
            "Log In Start", mapOf(
                Pair("Entry Point", labelFor(m))
            )
        )
    }

    //endregion

    //region Sign Up

    fun trackSignUpComplete(n: SignUpCompletedEvent) {
        // 'Registration Method' comes from the same kind of value field that the login handler
        // uses for 'Log In Method'.
        tracker.logEvent(
            "Sign Up Complete",
            mapOf(
                Pair("Registration Method", n.method.value),
                Pair("Entry Point", labelFor(n))
            )
        )
    }

    fun trackSignUpFailed(o: SignUpFailedEvent) {
        tracker.logEvent(
            "Sign Up Failed",
            mapOf(
                Pair("Reason", null),
                Pair("Entry Point", labelFor(o))
            )
        )
    }

    /**
     * Only the entry point is sent when sign-up begins.
     */
    fun trackSignUpStart(p: SignUpStartedEvent) {
        tracker.logEvent(
            "Sign Up Start", mapOf(
                Pair("Entry Point", labelFor(p))
            )
        )
    }

    //endregion

    //region Password Recover

    fun trackPasswordRecoverRequest(c: RecoverPasswordRequestEvent) {
        // The three password recovery events differ only in name, except that the failed variant
        // also carries a 'Reason' key.
        tracker.logEvent(
            "Recover Password Request", mapOf(
                Pair("Entry Point", labelFor(c))
            )
        )
    }

    fun trackPasswordRecoverComplete(a: RecoverPasswordCompletedEvent) {
        tracker.logEvent(
            "Recover Password Complete", mapOf(
                Pair("Entry Point", labelFor(a))
            )
        )
    }

    fun trackPasswordRecoverFailed(b: RecoverPasswordFailedEvent) {
        tracker.logEvent(
            "Recover Password Failed",
            mapOf(
                Pair("Reason", null),
                Pair("Entry Point", labelFor(b))
            )
        )
    }

    //endregion

    //region Review

    fun trackAppRaterModalClosed(c: CloseButtonReviewModalEvent) {
        // The review modal handlers pass the event's source straight through as 'Entry Point'
        // without labelFor. The value sent is therefore whatever source holds, not a label from
        // entryPointLabels.
        tracker.logEvent("App Rater Modal Closed", mapOf(Pair("Entry Point", c.source)))
    }

    fun trackAppRaterModalShown(d: ReviewSourceHolder) {
        tracker.logEvent("App Rater Modal Shown", mapOf(Pair("Entry Point", d.source)))
    }

    fun trackAppRaterNegativeClick(e: BadButtonReviewModalEvent) {
        tracker.logEvent("App Rater Negative Click", mapOf(Pair("Entry Point", e.source)))
    }


    fun trackAppRaterPositiveClick(f: GoodButtonReviewModalEvent) {
        tracker.logEvent("App Rater Positive Click", mapOf(Pair("Entry Point", f.source)))
    }

    fun trackAppRaterSurveyComplete(g: ReviewSourceWrapper) {
        tracker.logEvent("App Rater Survey Complete", mapOf(Pair("Entry Point", g.source)))
    }

    //endregion

    //region Visit Request

    fun trackVisitRequestSubmit(u: VisitRequestModalSubmitEvent) {
        // position is zero-based on the event and reported one-based: position 0 is logged as
        // 'Index Number' 1, and a null position stays null. The same +1 rule applies to every
        // 'Index Number' below. visualization is reduced to its value, or null.
        tracker.logEvent(
            "Visit Request - Modal submit",
            mapOf(
                Pair("ID Listing", u.listingId),
                Pair("Page Number", u.pageNumber),
                Pair("Index Number", u.position?.plus(1)),
                Pair("Map or List Visualization", u.visualization?.value),
                Pair("Entry Point", labelFor(u))
            )
        )
    }

    fun trackVisitRequestStep1(
        r: VisitRequestDataConfirmedEvent
    ) {
        // Empty lists become null here so that an empty selection and a missing one are reported
        // alike. For example, days = [] gives '# of days selected' 0 and a null 'Day selection'.
        val daysSelected = r.visitRequestInfo.days?.takeIf { it.isNotEmpty() }
        // Time slots get the same normalization. The normalized lists, not the raw ones, are what
        // alwaysAvailable receives below.
        val timesSelected = r.visitRequestInfo.timeSlots?.takeIf { it.isNotEmpty() }
        // Each selected day goes through dayLabel. The tour mode, when present, is labelled
        // through visitModeLabel and so through valueLabels.
        tracker.logEvent(
            "Visit Request - Step 1",
            mapOf(
                Pair("ID Listing", r.listingId),
                Pair("Page Number", r.pageNumber),
                Pair("Index Number", r.position?.plus(1)),
                Pair("Map or List Visualization", r.visualization?.value),
                Pair("Visit mode selection", r.visitRequestInfo.tourMode?.let { visitModeLabel(it) }),
                Pair("# of days selected", daysSelected?.size ?: 0),
                Pair("Day selection", daysSelected?.map { dayLabel(it) }),
                Pair("# of times selected", timesSelected?.size ?: 0),
                Pair("Time selection", timesSelected),
                Pair("Always available", daysSelected.alwaysAvailable(timesSelected)),
                Pair("Entry Point", labelFor(r))
            ),
        )
    }

    /**
     * Step 2 repeats step 1's visit fields but reads listing data through a nullable adInfo, so
     * every listing key is null when adInfo is missing. It also adds the sender's details, the
     * default-message flag and the save flag.
     */
    fun trackVisitRequestStep2(q: VisitRequestCompletedEvent) {
        val daysSelected = q.visitRequestInfo.days?.takeIf { it.isNotEmpty() }
        val timesSelected = q.visitRequestInfo.timeSlots?.takeIf { it.isNotEmpty() }
        tracker.logEvent(
            "Visit Request - Step 2",
            mapOf(
                Pair("ID Listing", q.adInfo?.listingId),
                Pair("Page Number", q.adInfo?.pageNumber),
                Pair("Index Number", q.adInfo?.position?.plus(1)),
                Pair("Map or List Visualization", q.adInfo?.visualization?.value),
                Pair("Sender Name", q.senderInfo.name),
                Pair("Sender Email", q.senderInfo.email),
                Pair("Sender Phone Number", q.senderInfo.phone),
                Pair("Is Default Message", q.isDefaultMessage),
                Pair("Visit mode selection", q.visitRequestInfo.tourMode?.let { visitModeLabel(it) }),
                Pair("# of days selected", daysSelected?.size ?: 0),
                Pair("Day selection", daysSelected?.map { dayLabel(it) }),
                Pair("# of times selected", timesSelected?.size ?: 0),
                Pair("Time selection", timesSelected),
                Pair("Always available", daysSelected.alwaysAvailable(timesSelected)),
                Pair("Save Listing Flagged", q.saveListingFlagged),
                Pair("Entry Point", labelFor(q))
            ),
        )
    }

    //endregion

    //region Propose Price

    fun trackProposePriceSubmit(c0: DetailTelreTroClickedEvent) {
        // The submit handler reads the listing ID from a non-null adInfo and sends only that and
        // the entry point.
        tracker.logEvent(
            "Propose Price - Modal submit", mapOf(
                Pair("ID Listing", c0.adInfo.listingId),
                Pair("Entry Point", labelFor(c0))
            )
        )
    }

    /**
     * adInfo is nullable here, unlike in step 1 and the submit handler, so 'ID Listing' may be
     * null. Sender details and the save flag appear only in this step of the flow.
     */
    fun trackProposePriceStep2(m1: TelreTroCompletedEvent) {
        tracker.logEvent(
            "Propose Price - Step 2", mapOf(
                Pair("Sender Name", m1.senderInfo.name),
                Pair("Sender Email", m1.senderInfo.email),
                Pair("Sender Phone Number", m1.senderInfo.phone),
                Pair("Proposed Price", m1.proposedPrice),
                Pair("Proposed Reduction Percentage", m1.reductionPercentage),
                Pair("Save Listing Flagged", m1.saveListingFlagged),
                Pair("ID Listing", m1.adInfo?.listingId),
                Pair("Entry Point", labelFor(m1))
            )
        )
    }

    /**
     * Step 1 sends the proposed price and the reduction percentage before any sender data is
     * collected.
     */
    fun trackProposePriceStep1(n: TelreTroStep1Event) {
        tracker.logEvent(
            "Propose Price - Step 1", mapOf(
                Pair("Proposed Price", n.proposedPrice),
                Pair("Proposed Reduction Percentage", n.reductionPercentage),
                Pair("ID Listing", n.adInfo.listingId),
                Pair("Entry Point", labelFor(n))
            )
        )
    }

    //endregion

    //region Collection

    fun trackListingAddedToCollection(a: AdAddedToCollectionEvent) {
        // collectionsIds is passed as a single property value, not spread into numbered keys the
        // way trackListingsShown spreads listing IDs.
        tracker.logEvent(
            "Listing Added To Collection", mapOf(
                Pair("ID Listing", a.idListing),
                Pair("Collections List", a.collectionsIds),
                Pair("Entry Point", labelFor(a))
            )
        )
    }

    /**
     * Mirror of the add handler with the same three keys under a different event name.
     */
    fun trackListingRemovedFromCollection(d: AdRemovedFromCollectionEvent) {
        tracker.logEvent(
            "Listing Removed From Collection", mapOf(
                Pair("ID Listing", d.idListing),
                Pair("Collections List", d.collectionsIds),
                Pair("Entry Point", labelFor(d))
            )
        )
    }

    /**
     * Reports the collection's ad count as 'Number Of Listings' together with its id and name.
     */
    fun trackCollectionSelected(b1: RenveLioCollectionSelectedEvent) {
        tracker.logEvent(
            "Collection Selected", mapOf(
                Pair("ID Collection", b1.collectionId),
                Pair("Collection Name", b1.collectionName),
                Pair("Number Of Listings", b1.collectionAdCount),
                Pair("Entry Point", labelFor(b1))
            )
        )
    }

    /**
     * Sends only identity fields and the entry point, with no count.
     */
    fun trackCollectionRemoved(a1: RenveLioCollectionDeletedEvent) {
        tracker.logEvent(
            "Collection Removed", mapOf(
                Pair("ID Collection", a1.collectionId),
                Pair("Collection Name", a1.collectionName),
                Pair("Entry Point", labelFor(a1))
            )
        )
    }

    /**
     * 'Number of Saved Listings Collections' takes the event's collectionNameSize.
     */
    fun trackCollectionCreated(z0: RenveLioCollectionCreatedEvent) {
        tracker.logEvent(
            "Collection Created", mapOf(
                Pair("ID Collection", z0.collectionId),
                Pair("Collection Name", z0.collectionName),
                Pair("Number of Saved Listings Collections", z0.collectionNameSize),
                Pair("Entry Point", labelFor(z0))
            )
        )
    }

    //endregion

    //region Banner

    fun trackBannerListClicked(b: DetailAdBannerListClickedEvent) {
        // The banner handlers all send 'ID Listing' and 'Entry Point'. List clicks add partner
        // name and position, top clicks add the CTA and the variant, and bottom clicks add partner
        // name and CTA.
        tracker.logEvent(
            "Banner List Clicked", mapOf(
                Pair("ID Listing", b.adInfo.listingId),
                Pair("Entry Point", labelFor(b)),
                Pair("Partner Name", b.partnerName),
                Pair("Partner Position", b.partnerPosition)
            )
        )
    }

    fun trackBannerTopClicked(c: DetailAdBannerTopClickedEvent) {
        tracker.logEvent(
            "Banner Top Clicked", mapOf(
                Pair("ID Listing", c.adInfo.listingId),
                Pair("Entry Point", labelFor(c)),
                Pair("CTA clicked", c.ctaClicked),
                Pair("Variant Viewed", c.variantViewed)
            )
        )
    }

    fun trackBannerBottomClicked(d: DetailAdBottomBannerListClickedEvent) {
        tracker.logEvent(
            "Banner Bottom Clicked", mapOf(
                Pair("ID Listing", d.adInfo.listingId),
                Pair("Entry Point", labelFor(d)),
                Pair("Partner Name", d.partnerName),
                Pair("CTA clicked", d.ctaClicked)
            )
        )
    }

    //endregion

    //region Listing Action

    fun trackAvailableFilterSelected(y: AvailableFilterSelected) {
        // Sends the selected filter value as given, with the entry point.
        tracker.logEvent(
            "Available Filter Selected", mapOf(
                Pair("Filter Value", y.filterValue),
                Pair("Entry Point", labelFor(y))
            )
        )
    }

    /**
     * Each section is labelled by its enum ordinal, so inserting, removing or reordering constants
     * in the section enum silently changes the labels sent. An ordinal outside 0..40 throws
     * NoWhenBranchMatchedException while the map is built, before logEvent is called, and the
     * exception propagates out of trackEvent. The function returns whatever logEvent returns.
     */
    fun trackListingSectionsViewed(
        d0: DetailSectionsScrolledEvent,
    ) = tracker.logEvent(
        "Listing Sections Viewed", mapOf(
            Pair("ID Listing", d0.adInfo.listingId),
            Pair("Entry Point", labelFor(d0)),
            Pair("Percentage Scrolled", d0.percentage),
            // Labels keyed by the section's ordinal.
            Pair("Sections Viewed", d0.sections.map { section ->
                when (section.ordinal) {
                    0 -> "Banner top"
                    1 -> "Enel"
                    2 -> "Card inserzionista e bottoni contatto"
                    3 -> "Deposito - Aste"
                    4 -> "Info dettaglio vendite - Aste"
                    5 -> "Dettagli ext. - Aste"
                    6 -> "Dettaglio vendita - Aste"
                    7 -> "Per partecipare - Aste"
                    8 -> "Dettaglio lotto - Aste"
                    9 -> "Dati procedura - Aste"
                    10 -> "Soggetti - Aste"
                    11 -> "Documenti - Aste"
                    // Two ordinals share this label, so the list can contain it twice when both
                    // sections were viewed.
                    12, 38 -> "Tipologie e prezzi"
                    13 -> "Banner list"
                    14 -> "Bottone prenota visita asta"
                    15 -> "Contatta agente"
                    16 -> "Sezioni coworking"
                    17 -> "Orari coworking"
                    18 -> "Descrizione"
                    19 -> "Costi"
                    20 -> "Efficienza energetica"
                    21 -> "Bottone external url"
                    22 -> "Galleria"
                    23 -> "Ultimo aggiornamento"
                    24 -> "Mappa"
                    25 -> "Banner bottom"
                    26 -> "Bottoni media"
                    27 -> "Mosaico immagini"
                    28 -> "Mutuo"
                    29 -> "Note"
                    30 -> "Box overview"
                    31 -> "Planimetrie"
                    32 -> "Caratteristiche"
                    33 -> "Segnala annuncio"
                    34 -> "Disponibilità e costi - stanza"
                    35 -> "Informazioni sulla stanza"
                    36 -> "Inquilino"
                    37 -> "Inquilino ideale"
                    39 -> "Annunci simili"
                    40 -> "Dettagli superficie"
                    else -> throw NoWhenBranchMatchedException()
                }
            }),
        )
    )

    /**
     * Only five ordinals have chip labels, and any other ordinal yields an empty string rather
     * than the exception trackListingSectionsViewed throws. Ordinals 22 and 31 carry different
     * labels here than in that table, while 18, 24 and 32 match it.
     */
    fun trackStickyChipClicked(e0: DetailSectionsTabClickedEvent) = tracker.logEvent(
        "Sticky Chip Clicked", mapOf(
            Pair("ID Listing", e0.adInfo.listingId),
            Pair("Entry Point", labelFor(e0)),
            Pair(
                // Labels keyed by the section's ordinal.
                "Chip Clicked", when (e0.section.ordinal) {
                    18 -> "Descrizione"
                    22 -> "Panoramica"
                    24 -> "Mappa"
                    31 -> "Planimetria"
                    32 -> "Caratteristiche"
                    else -> ""
                }
            ),
            Pair("Chip Position", e0.tabIndex)
        )
    )

    /**
     * 'Request As' is always the literal 'other'. Topic, email and the attached images come from
     * the event unchanged.
     */
    fun trackFeedbackSent(c: FeedbackGenericSentEvent) {
        tracker.logEvent(
            "Feedback Generic Sent", mapOf(
                Pair("Entry Point", labelFor(c)),
                Pair("Request As", "other"),
                Pair("Topic", c.topic),
                Pair("Email", c.email),
                Pair("Attached images", c.attachedImages)
            )
        )
    }

    /**
     * Sends the language value exactly as the event carries it.
     */
    fun trackLanguageChanged(q: LanguageChangedEvent) {
        tracker.logEvent(
            "Language Changed", mapOf(
                Pair("Language", q.language),
                Pair("Entry Point", labelFor(q))
            )
        )
    }

    /**
     * Shared by the list and map light-listing events from trackEvent, both read as
     * LightListingViewedEvent. The visualization value is what tells the two apart in the output.
     */
    fun trackLightListingViewed(l0: LightListingViewedEvent) {
        val source = l0.adInfo
        tracker.logEvent(
            "Light Listing Viewed", mapOf(
                Pair("ID Listing", source.listingId),
                Pair("Page Number", source.pageNumber),
                Pair("Index Number", source.position?.plus(1)),
                Pair("Map or List Visualization", source.visualization?.value),
                Pair("Entry Point", labelFor(l0))
            )
        )
    }


    /**
     * Sends only the labelled entry point.
     */
    fun trackBackPressed(g: BackPressedEvent) {
        tracker.logEvent(
            "Back Button Pressed", mapOf(
                Pair("Entry Point", labelFor(g))
            )
        )
    }


    /**
     * 'Points' and 'Circles' are fixed keys that do not depend on the event.
     */
    fun trackMapButtonPressed(m1: MapButtonPressedEvent) {
        tracker.logEvent(
            "Map Button Pressed", mapOf(
                Pair("Entry Point", labelFor(m1)),
                Pair("Points", null),
                Pair("Circles", null)
            )
        )
    }

    /**
     * Visualization is hard-coded to 'Map' rather than read from the event, because a pin can only
     * be selected on the map.
     */
    fun trackMapPinSelected(j0: MapPinSelected) {
        tracker.logEvent(
            "Map Pin Selected", mapOf(
                Pair("ID Listing", j0.listingId),
                Pair("Map or List Visualization", "Map"),
                Pair("Entry Point", labelFor(j0))
            )
        )
    }

    fun trackMapShortcutPressed(k0: MapShortcutPressed) {
        // Exhaustive when over the enum without else, so a new shortcut entry point will not
        // compile until it gets a name here. The chosen string becomes the event name itself, not
        // a property.
        val trackName = when (k0.mapShortcutEntryPoint) {
            MapShortcutEntryPoint.DrawMap -> "Draw Map Shortcut Pressed"
            MapShortcutEntryPoint.IsochronousZones -> "Isochronous Map Shortcut Pressed"
        }
        tracker.logEvent(
            trackName,
            metadataStore.mapSearch(k0.searchInfo) + mapOf(
                Pair("Entry Point", labelFor(k0))
            )
        )
    }

    /**
     * Search metadata plus the cluster count and the current listing's ID.
     */
    fun trackCarouselChanged(s: CarouselListingChanged) {
        tracker.logEvent(
            "Carousel Listing Changed", metadataStore.mapSearch(s.searchInfo) + mapOf(
                Pair("Number of cluster viewed", s.numberOfClusterViewed),
                Pair("ID Listing", s.adInfo.listingId),
                Pair("Entry Point", labelFor(s))
            )
        )
    }

    //endregion


    //region Mortgage

    fun trackMortgageAccess(i: DetailAdMortgageClickedEvent) {
        // Both properties come from exhaustive enum whens. Here 'Entry Point' is derived from the
        // button position, not from labelFor, so TOP gives 'Button Up' and BOTTOM gives 'Button
        // Down'.
        tracker.logEvent(
            "Mortgage Landing Access", mapOf(
                Pair(
                    "Entry Point", when (i.position) {
                        AdMortgagePosition.TOP -> "Button Up"
                        AdMortgagePosition.BOTTOM -> "Button Down"
                    }
                ),
                Pair(
                    "Mode Selected", when (i.modeSelected) {
                        AdMortgageMode.CALCULATE -> "Calcola"
                        AdMortgageMode.CONSULTANCY -> "Consulenza"
                    }
                ),
            )
        )
    }

    //endregion

    //region Ads List

    fun trackMapListModeSelected(g0: EntryPointSource) {
        // Sends only the labelled entry point for the mode switch.
        tracker.logEvent("Map/List Mode Selected", mapOf(Pair("Entry Point", labelFor(g0))))
    }

    /**
     * screenMode is sent as the event holds it, not passed through a label.
     */
    fun trackScreenModePressed(k: ScreenModeEvent) {
        tracker.logEvent(
            "Screen mode pressed",
            mapOf(Pair("Entry Point", labelFor(k)), Pair("Screen mode selected", k.screenMode))
        )
    }

    //endregion

    //region Agency

    private fun trackAgencyViewed(k: AgencyViewedEvent) {
        // Private, so it is reachable only through trackEvent. Paging values come from the event.
        tracker.logEvent(
            "Agency Viewed", mapOf(
                Pair("Entry Point", labelFor(k)),
                Pair("ID Agency", k.agencyId),
                Pair("Current Page", k.currentPage),
                Pair("Sort Criteria", null),
                Pair("Number Of Results Returned", k.numberOfResults),
                Pair("Total Pages", k.totalPages)
            )
        )
    }

    /**
     * This when, with is-checks and no else, is used as an expression, so it compiles only while
     * these four branches cover every section type. A new section type needs its own branch here.
     */
    fun trackAgencyBoxSectionSelected(e: AgencyBoxSectionSelectedEvent) {
        tracker.logEvent(
            "Agency Box Section Selected", mapOf(
                Pair(
                    "Tab selected", when (e.section) {
                        is OverviewSection -> "Overview"
                        is AboutSection -> "About"
                        is TeamSection -> "Team"
                        is HoursSection -> "Hours"
                    }
                ),
                Pair("ID Agency", e.agencyId),
                Pair("Entry Point", labelFor(e))
            )
        )
    }

    /**
     * MessageContact and PhoneContact are matched by equality rather than is-checks, and the
     * expression must stay exhaustive, so a new contact type needs its own label.
     */
    fun trackAgencyContactRequest(h: AgencyContactRequestEvent) {
        tracker.logEvent(
            "Agency contact request", mapOf(
                Pair(
                    "Type of contact", when (h.contactType) {
                        MessageContact -> "Messaggio"
                        PhoneContact -> "Telefono"
                    }
                ),
                Pair("ID Agency", h.agencyId),
                Pair("Entry Point", labelFor(h))
            )
        )
    }

    /**
     * Sends the agency id and the entry point.
     */
    fun trackAgencyLocationPressed(j: AgencyLocationPressedEvent) {
        tracker.logEvent(
            "Agency Location Button Pressed",
            mapOf(Pair("ID Agency", j.agencyId), Pair("Entry Point", labelFor(j)))
        )
    }

    /**
     * Same two keys as the location handler, under its own event name.
     */
    fun trackWebSiteClicked(l1: AgencyWebsiteClickedEvent) {
        tracker.logEvent(
            "Web Site Clicked", mapOf(
                Pair("ID Agency", l1.agencyId),
                Pair("Entry Point", labelFor(l1))
            )
        )
    }

    /**
     * Private, and only trackEvent reaches it. Listing position and visualization follow the same
     * one-based rule as the other listing handlers.
     */
    private fun trackListingAgencyOpened(n0: ListingAgencyOpenedEvent) {
        tracker.logEvent(
            "Listing Agency Opened", mapOf(
                Pair("ID Listing", n0.adInfo.listingId),
                Pair("Page Number", n0.adInfo.pageNumber),
                Pair("Index Number", n0.adInfo.position?.plus(1)),
                Pair("Map or List Visualization", n0.adInfo.visualization?.value),
                Pair("Entry Point", labelFor(n0))
            )
        )
    }

    //endregion

    //region Messaging

    fun trackMessageContactRequest(h: LeadCompletedEvent) = tracker.logEvent(
        "Message Contact Request", mapOf(
            Pair("ID Listing", h.adInfo?.listingId),
            Pair("Page Number", h.adInfo?.pageNumber),
            Pair("Index Number", h.adInfo?.position?.plus(1)),
            Pair("Map or List Visualization", h.adInfo?.visualization?.value),
            Pair("Sender Name", h.senderInfo.name),
            Pair("Sender Email", h.senderInfo.email),
            Pair("Sender Phone Number", h.senderInfo.phone),
            Pair("Message Content", h.message),
            Pair("Is Default Message", h.isDefaultMessage),
            Pair("Save Listing Flagged", h.saveListingFlagged),
            Pair(
                "Contact Reason", when (h.contactReason) {
                    // Any reason not listed here, including a null reason, logs a null 'Contact
                    // Reason'. The listing keys above read through a nullable adInfo, so all four
                    // can be null together.
                    ContactReason.REQUEST_INFO -> "Richiedere maggiori informazioni"
                    ContactReason.REQUEST_ADDRESS -> "Conoscere l’indirizzo dell’immobile"
                    ContactReason.REQUEST_PHOTOS -> "Richiedere più foto"
                    ContactReason.REQUEST_AVAILABILITY -> "Richiedere disponibilità"
                    ContactReason.LAST_MESSAGE -> "Ultimo messaggio inviato"
                    ContactReason.OTHER -> "Altro"
                    else -> null
                }
            ),
            Pair("Entry Point", labelFor(h))
        )
    )

    /**
     * adInfo is non-null here, unlike in trackMessageContactRequest, so the listing ID is always
     * read directly.
     */
    fun trackPhoneContactRequest(j: PhoneContactRequestedEvent) =
        tracker.logEvent(
            "Phone Contact Request", mapOf(
                Pair("ID Listing", j.adInfo.listingId),
                Pair("Page Number", j.adInfo.pageNumber),
                Pair("Index Number", j.adInfo.position?.plus(1)),
                Pair("Map or List Visualization", j.adInfo.visualization?.value),
                Pair("Entry Point", labelFor(j))
            )
        )

    /**
     * 'Map or List Visualization' comes from the event's origin field rather than from a
     * visualization field.
     */
    fun trackMessageModalSubmit(i: MessageModalSubmitEvent) = tracker.logEvent(
        "Messaging Modal Submit", mapOf(
            Pair("ID Listing", i.listingId),
            Pair("Page Number", i.pageNumber),
            Pair("Index Number", i.position?.plus(1)),
            Pair("Map or List Visualization", i.origin?.value),
            Pair("Entry Point", labelFor(i))
        )
    )

    /**
     * The six thread statistics come from threadData. The same block of keys is sent by
     * trackMessageReceived and trackMessageSent, so a renamed key must change in all three.
     */
    fun trackMessageThreadOpened(k: MessagingViewThreadDetailEvent) {
        val data = k.threadData
        tracker.logEvent(
            "Message Thread Opened", mapOf(
                Pair("Entry Point", labelFor(k)),
                Pair("ID Listing", k.adId),
                Pair("ID Agency", null),
                Pair("ID Thread", k.threadId),
                Pair("Number Of Unread Messages", k.unreadMessagesCount),
                Pair("Number of messages within the thread", data.messagesCount),
                Pair("Last message received date", data.lastMessageReceivedAt),
                Pair("Last message answered date", data.lastMessageSentAt),
                Pair("First message received date", data.firstMessageReceivedAt),
                Pair("First message answered date", data.firstMessageSentAt),
                Pair("Number of agent's attachments within the thread", data.agencyAttachmentsCount),
                Pair("Number of user's attachments within the thread", data.userAttachmentsCount),
            )
        )
    }

    /**
     * Adds attachment information and the unread count to the shared thread statistics.
     */
    fun trackMessageReceived(e: MessagingMessageReceivedEvent) {
        val data = e.threadData
        tracker.logEvent(
            "Message Received", mapOf(
                Pair("Entry Point", labelFor(e)),
                Pair("ID Listing", e.adId),
                Pair("ID Agency", null),
                Pair("ID Thread", e.threadId),
                Pair("Has Attached", e.hasAttachments),
                Pair("Number Of Unread Messages", e.unreadMessagesCount),
                Pair("Type of Attachment", e.attachmentsMimeTypes.map {
                    // MIME types are classified by a case-sensitive prefix: 'image/png' gives
                    // IMAGE, 'video/mp4' gives VIDEO, and anything else, such as 'application/pdf'
                    // or 'Image/png', gives DOCUMENT. There is one entry per attachment, in order,
                    // with duplicates kept, and no attachments give an empty list.
                    when {
                        it.startsWith("image/") -> "IMAGE"
                        it.startsWith("video/") -> "VIDEO"
                        else -> "DOCUMENT"
                    }
                }),
                Pair("Number of messages within the thread", data.messagesCount),
                Pair("Last message received date", data.lastMessageReceivedAt),
                Pair("Last message answered date", data.lastMessageSentAt),
                Pair("First message received date", data.firstMessageReceivedAt),
                Pair("First message answered date", data.firstMessageSentAt),
                Pair("Number of agent's attachments within the thread", data.agencyAttachmentsCount),
                Pair("Number of user's attachments within the thread", data.userAttachmentsCount),
            )
        )
    }

    /**
     * Same attachment classification as trackMessageReceived, but with no unread count.
     */
    fun trackMessageSent(b: MessageSentSegmentEvent) {
        val data = b.threadData
        tracker.logEvent(
            "Message Sent", mapOf(
                Pair("Entry Point", labelFor(b)),
                Pair("ID Listing", b.adId),
                Pair("ID Agency", null),
                Pair("ID Thread", b.threadId),
                Pair("Has Attached", b.hasAttachments),
                Pair("Type of Attachment", b.attachmentsMimeTypes.map {
                    // Any change to these prefixes must also be made in trackMessageReceived to
                    // keep both events consistent.
                    when {
                        it.startsWith("image/") -> "IMAGE"
                        it.startsWith("video/") -> "VIDEO"
                        else -> "DOCUMENT"
                    }
                }),
                Pair("Number of messages within the thread", data.messagesCount),
                Pair("Last message received date", data.lastMessageReceivedAt),
                Pair("Last message answered date", data.lastMessageSentAt),
                Pair("First message received date", data.firstMessageReceivedAt),
                Pair("First message answered date", data.firstMessageSentAt),
                Pair("Number of agent's attachments within the thread", data.agencyAttachmentsCount),
                Pair("Number of user's attachments within the thread", data.userAttachmentsCount),
            )
        )
    }

    /**
     * Sends the thread count from the event with the entry point.
     */
    fun trackMessagesListViewed(j: MessagingViewMessagesListEvent) {
        tracker.logEvent(
            "View Messages List", mapOf(
                Pair("Number Of Threads", j.numberOfThreads),
                Pair("Entry Point", labelFor(j))
            )
        )
    }

    //endregion

    //region Listing

    private fun trackListingViewed(source: ListingViewedEvent) {
        // Exhaustive over the opening mode, so a new mode needs a label here and in
        // trackBookingButtonPressed.
        val viewViewMode = when (source.openingMode) {
            DetailOpeningMode.Select -> "Select"
            DetailOpeningMode.Swipe -> "Swipe"
        }
        tracker.logEvent(
            "Listing Viewed", mapOf(
                Pair("ID Listing", source.adInfo.listingId),
                Pair("Page Number", source.adInfo.pageNumber),
                Pair("Index Number", source.adInfo.position?.plus(1)),
                Pair("Map or List Visualization", source.adInfo.visualization?.value),
                Pair("Opening mode", viewViewMode),
                Pair("Variant Viewed", source.sponsorBannerVariant),
                Pair("Entry Point", labelFor(source))
            )
        )
    }

    /**
     * The entry point is fixed to EntryPoint.AdDetail rather than taken from the event, and the
     * single listing id is sent next to the main one.
     */
    private fun trackListingViewedNewConstruction(a0: ListingViewedNewConstructionEvent) {
        tracker.logEvent(
            "Listing Viewed within New Construction", mapOf(
                Pair("ID Listing", a0.adInfo.listingId),
                Pair("ID Single Listing", a0.adInfo.singleListingId),
                Pair("Entry Point", entryPointLabels.entryPointLabel(EntryPoint.AdDetail))
            )
        )
    }

    /**
     * 'Available State' is derived from isAvailable: true gives 'Libero' and false gives
     * 'Occupato'. promotedType is sent as it is.
     */
    private fun trackListingSaved(source: ListingSaved) {
        tracker.logEvent(
            "Listing Saved", mapOf(
                Pair("ID Listing", source.adInfo.listingId),
                Pair("Page Number", source.adInfo.pageNumber),
                Pair("Index Number", source.adInfo.position?.plus(1)),
                Pair("Map or List Visualization", source.adInfo.visualization?.value),
                Pair("Entry Point", labelFor(source)),
                Pair("Promoted Type Listing", source.adInfo.promotedType),
                Pair("Available State", if (source.adInfo.isAvailable) "Libero" else "Occupato")
            )
        )
    }

    /**
     * Same listing keys as the saved handler, without the promoted type or availability.
     */
    private fun trackListingRemoved(source: ListingRemoved) {
        tracker.logEvent(
            "Listing Removed", mapOf(
                Pair("ID Listing", source.adInfo.listingId),
                Pair("Page Number", source.adInfo.pageNumber),
                Pair("Index Number", source.adInfo.position?.plus(1)),
                Pair("Map or List Visualization", source.adInfo.visualization?.value),
                Pair("Entry Point", labelFor(source))
            )
        )
    }

    /**
     * Same opening-mode labelling as trackListingViewed, without the sponsor variant.
     */
    fun trackBookingButtonPressed(x: DetailBookingClickedEvent) {
        val viewViewMode = when (x.openingMode) {
            DetailOpeningMode.Select -> "Select"
            DetailOpeningMode.Swipe -> "Swipe"
        }
        tracker.logEvent(
            "Booking Button Pressed", mapOf(
                Pair("ID Listing", x.adInfo.listingId),
                Pair("Page Number", x.adInfo.pageNumber),
                Pair("Index Number", x.adInfo.position?.plus(1)),
                Pair("Map or List Visualization", x.adInfo.visualization?.value),
                Pair("Opening mode", viewViewMode),
                Pair("Entry Point", labelFor(x))
            )
        )
    }

    /**
     * Sends the note text itself as 'Note content', along with whether a note already existed.
     */
    private fun trackNoteSaved(n0: NoteSavedEvent) {
        tracker.logEvent(
            "Note Saved", mapOf(
                Pair("Already Has A Note", n0.alreadyHasNote),
                Pair("Note content", n0.noteContent),
                Pair("ID Listing", n0.adInfo.listingId),
                Pair("Entry Point", labelFor(n0))
            )
        )
    }

    /**
     * Sends only the entry point and the listing ID.
     */
    private fun trackListingShared(o: DetailAdShareClickedEvent) {
        tracker.logEvent(
            "Listing Shared", mapOf(
                Pair("Entry Point", labelFor(o)),
                Pair("ID Listing", o.adInfo.listingId)
            )
        )
    }

    /**
     * openingPointLabel, a top-level function from the gallery package, converts the opening
     * point. The five media handlers use it the same way.
     */
    private fun trackListingMapOpened(t0: ListingMapOpenedEvent) {
        tracker.logEvent(
            "Listing Map Opened", mapOf(
                Pair("Entry Point", labelFor(t0)),
                Pair("ID Listing", t0.adInfo.listingId),
                Pair("Opening Point", openingPointLabel(t0.openingPoint))
            )
        )
    }

    /**
     * This and the three expansion handlers below send only 'ID Listing' and 'Entry Point' under
     * their own event names.
     */
    private fun trackMainDataExpanded(b0: DetailMainDataExpandedEvent) {
        tracker.logEvent(
            "Main Data Expanded", mapOf(
                Pair("ID Listing", b0.adInfo.listingId),
                Pair("Entry Point", labelFor(b0))
            )
        )
    }

    private fun trackExpandDescription(z: DetailExpandDescriptionClickedEvent) {
        tracker.logEvent(
            "Expand Description Pressed", mapOf(
                Pair("ID Listing", z.adInfo.listingId),
                Pair("Entry Point", labelFor(z))
            )
        )
    }

    private fun trackExpandFeatures(a0: DetailExpandFeatureTagsClickedEvent) {
        tracker.logEvent(
            "Characteristics Expanded", mapOf(
                Pair("ID Listing", a0.adInfo.listingId),
                Pair("Entry Point", labelFor(a0))
            )
        )
    }


    private fun trackSurfaceExpanded(f0: DetailSurfaceDetailsExpandedEvent) {
        tracker.logEvent(
            "Surface Details Expanded", mapOf(
                Pair("ID Listing", f0.adInfo.listingId),
                Pair("Entry Point", labelFor(f0))
            )
        )
    }

    private fun trackEnergeticExpanded(y: DetailEnergeticEfficiencyExpandedEvent) {
        tracker.logEvent(
            "Energetic Efficiency Expanded", mapOf(
                Pair("ID Listing", y.adInfo.listingId),
                Pair("Entry Point", labelFor(y))
            )
        )
    }


    private fun trackEnelForm(w: AdInfoEntryEvent) {
        // The form type is chosen by comparing source with two objects. Any other source throws
        // NoWhenBranchMatchedException out of trackEvent, and nothing is logged.
        val eventName = when (w.source) {
            AdPromoBoxKind -> "gas"
            AdPromoTypeKind -> "luce"
            else -> throw NoWhenBranchMatchedException()
        }
        tracker.logEvent(
            "Enel Form selected", mapOf(
                Pair("ID Listing", w.adInfo.listingId),
                Pair("Entry Point", labelFor(w)),
                Pair("Type of form", eventName)
            )
        )
    }

    /**
     * The entry point is a literal string, not an EntryPoint label, and is shared with
     * trackRequestListing, which uses the same literal.
     */
    private fun trackFeedbackListingOpened(o0: AdDetailEventSetD) {
        tracker.logEvent(
            "Feedback Listing-Detail-issue Opened", mapOf(
                Pair("Entry Point", "Dettaglio annuncio - Additional options"),
                Pair("ID Listing", o0.adId)
            )
        )
    }

    /**
     * Sends the user's name, email and feedback text as given, plus whether the message was empty.
     */
    private fun trackRequestListing(a: AdDetailEventSetC) {
        tracker.logEvent(
            "Feedback Listing-Detail-issue Sent", mapOf(
                Pair("Entry Point", "Dettaglio annuncio - Additional options"),
                Pair("ID Listing", a.adId),
                Pair("Topic", a.topic),
                Pair("Feedback Content", a.feedbackContent),
                Pair("Is Empty Message", a.isEmptyMessage),
                Pair("User Name", a.userName),
                Pair("Email", a.email)
            )
        )
    }

    /**
     * Public, and also called by trackEvent without passing the event. The entry point is fixed to
     * EntryPoint.HomeShortcut.
     */
    fun trackVendiFlowStarted() {
        tracker.logEvent(
            "[Vendi] Flow Started", mapOf(
                Pair("Entry Point", entryPointLabels.entryPointLabel(EntryPoint.HomeShortcut))
            )
        )
    }
    //endregion

    //region Experience

    fun trackSearchTypeOpened(t: SearchTypeOpenedEvent) {
        // 'Type' takes the type's value field.
        tracker.logEvent("Type Of Search Opened", mapOf(Pair("Type", t.type.value), Pair("Entry Point", labelFor(t))))

    }

    /**
     * Sends only the entry point; the event's other data is not read.
     */
    fun trackPushPermissionSelected(l1: PushPermissionSelectedEvent) {
        tracker.logEvent("Push Permission Selected", mapOf(Pair("Entry Point", labelFor(l1))))
    }

    /**
     * Sends only the labelled entry point.
     */
    fun trackBannerSelected(a: BannerSelectedEvent) {
        tracker.logEvent("N.1 Banner selected", mapOf(Pair("Entry Point", labelFor(a))))
    }
    //endregion

    //region Saved Searches

    private fun trackSearchSaved(t: SearchSavedEvent) {
        // 'Alert Type' comes from alertTypeLabel applied to the notification flag, and the
        // event-specific keys override the search metadata on collision.
        tracker.logEvent(
            "Search Saved",
            metadataStore.mapSearch(t.searchInfo) + mapOf(
                Pair("Number Of Results Returned", t.resultNumber),
                Pair("Active Search", t.activeSearchEnabled),
                Pair("Entry Point", labelFor(t)),
                Pair("Alert Type", alertTypeLabel(t.searchNotificationFlag)),
                Pair(
                    "Type of Locality",
                    null
                )
            )
        )
    }

    /**
     * Same keys as trackSearchSaved, under 'Search Deleted'.
     */
    private fun trackSearchDeleted(c: SavedSearchDeletedEvent) {
        tracker.logEvent(
            "Search Deleted",
            metadataStore.mapSearch(c.searchInfo) + mapOf(
                Pair("Number Of Results Returned", c.resultNumber),
                Pair("Active Search", c.activeSearchEnabled),
                Pair("Entry Point", labelFor(c)),
                Pair("Alert Type", alertTypeLabel(c.searchNotificationFlag)),
                Pair(
                    "Type of Locality",
                    null
                )
            )
        )
    }

    /**
     * Unlike the save and delete handlers, this one sends no 'Type of Locality' key.
     */
    private fun trackSearchUpdated(u: SearchUpdatedEvent) {
        tracker.logEvent(
            "Search Updated",
            metadataStore.mapSearch(u.searchInfo) + mapOf(
                Pair("Number Of Results Returned", u.resultNumber),
                Pair("Active Search", u.activeSearchEnabled),
                Pair("Entry Point", labelFor(u)),
                Pair("Alert Type", alertTypeLabel(u.searchNotificationFlag)),
            )
        )
    }

    /**
     * Logs under the same event name as trackSearchSaved, with the same keys, so the two event
     * types cannot be told apart in the output.
     */
    private fun trackSaveNewSearch(b: SaveNewSearchEvent) {
        tracker.logEvent(
            "Search Saved",
            metadataStore.mapSearch(b.searchInfo) + mapOf(
                Pair("Number Of Results Returned", b.resultNumber),
                Pair("Active Search", b.activeSearchEnabled),
                Pair("Entry Point", labelFor(b)),
                Pair("Alert Type", alertTypeLabel(b.searchNotificationFlag)),
                Pair(
                    "Type of Locality",
                    null
                )
            )
        )
    }

    /**
     * Sends only the entry point, with no search metadata.
     */
    private fun trackSavedSearchesClicked(h: SavedSearchesClickedEvent) {
        tracker.logEvent(
            "View Saved Searches List", mapOf(
                Pair("Entry Point", labelFor(h))
            )
        )
    }

    /**
     * 'Active Search' is the literal true rather than an event field, and it overrides any value
     * from the search metadata.
     */
    private fun trackActiveSearchEnabled(b: ActiveSearchEnabled) {
        tracker.logEvent(
            "Active Search Enabled",
            metadataStore.mapSearch(b.searchInfo) + mapOf(
                Pair("Number Of Results Returned", b.resultNumber),
                Pair("Active Search", true),
                Pair("Entry Point", labelFor(b)),
                Pair("Alert Type", alertTypeLabel(b.searchNotificationFlag)),
            )
        )
    }

    /**
     * Mirror of the enabled handler, with 'Active Search' fixed to false.
     */
    private fun trackActiveSearchDisabled(a: ActiveSearchDisabled) {
        tracker.logEvent(
            "Active Search Disabled",
            metadataStore.mapSearch(a.searchInfo) + mapOf(
                Pair("Number Of Results Returned", a.resultNumber),
                Pair("Active Search", false),
                Pair("Entry Point", labelFor(a)),
                Pair("Alert Type", alertTypeLabel(a.searchNotificationFlag)),
            )

        )
    }

    /**
     * Reached from trackEvent for CloseEvent, and sends the search metadata with the result count.
     */
    private fun trackSearchEditModalOpened(t: CloseEvent) {
        tracker.logEvent(
            "Search Edit Modal Opened",
            metadataStore.mapSearch(t.searchInfo) + mapOf(
                Pair(
                    "Number Of Results Returned",
                    t.resultNumber
                ),
                Pair("Entry Point", labelFor(t))
            )
        )
    }

    /**
     * 'Is Auto Opened' is true only when entrySource equals SearchEntrySource.AUTOMATIC, and any
     * other source gives false.
     */
    private fun trackSaveModalOpened(u: ReportFragment) {
        tracker.logEvent(
            "Search Save Modal Opened",
            metadataStore.mapSearch(u.searchInfo) + mapOf(
                Pair("Is Auto Opened", u.entrySource == SearchEntrySource.AUTOMATIC),
                Pair("Number Of Results Returned", u.resultNumber),
                Pair("Entry Point", labelFor(u))
            )
        )
    }

    /**
     * Same keys and auto-open rule as trackSaveModalOpened, under the update event name.
     */
    private fun trackSearchUpdateModalOpened(v: EntryViewModel) {
        tracker.logEvent(
            "Search Update Modal Opened",
            metadataStore.mapSearch(v.searchInfo) + mapOf(
                Pair("Is Auto Opened", v.entrySource == SearchEntrySource.AUTOMATIC),
                Pair("Number Of Results Returned", v.resultNumber),
                Pair("Entry Point", labelFor(v))
            )
        )
    }

    /**
     * Sends only the labelled entry point.
     */
    private fun trackOpenRenveLioSection(q0: OpenRenveLioSectionEvent) {
        tracker.logEvent(
            "View Saved Listings List",
            mapOf(Pair("Entry Point", labelFor(q0)))
        )
    }

    /**
     * Sort criteria, sort order, availability filter and page are passed through as the event
     * holds them.
     */
    private fun trackOnRenveLioLoaded(c1: RenveLioLoadedEvent) {
        tracker.logEvent(
            "Saved Listings Reload", mapOf(
                Pair("Sort Criteria", c1.sortCriteria),
                Pair("Sort Order", c1.sortOrder),
                Pair("Available Filter Value", c1.selectedAvailability),
                Pair("Current Page", c1.currentPage),
                Pair("Entry Point", labelFor(c1))
            )
        )
    }

    /**
     * Uses the same listing keys and one-based index as the other listing handlers.
     */
    private fun trackListingHidden(q0: AdDetailEventSet) {
        tracker.logEvent(
            "Listing Hidden", mapOf(
                Pair("ID Listing", q0.adInfo.listingId),
                Pair("Page Number", q0.adInfo.pageNumber),
                Pair("Index Number", q0.adInfo.position?.plus(1)),
                Pair("Map or List Visualization", q0.adInfo.visualization?.value),
                Pair("Entry Point", labelFor(q0))
            )
        )
    }

    //endregion

    //region Gallery

    private fun trackPhotoOpened(m: AdEventSourceB) {
        // The five media handlers below send the same six keys and differ only in event name and
        // parameter type.
        tracker.logEvent(
            "Photo Opened", mapOf(
                Pair("ID Listing", m.adInfo.listingId),
                Pair("Page Number", m.adInfo.pageNumber),
                Pair("Index Number", m.adInfo.position?.plus(1)),
                Pair("Map or List Visualization", m.adInfo.visualization?.value),
                Pair("Entry Point", labelFor(m)),
                Pair("Opening Point", openingPointLabel(m.openingPoint))
            )
        )
    }

    private fun trackVideoOpened(m: AdEventSourceD) {
        tracker.logEvent(
            "Video Opened", mapOf(
                Pair("ID Listing", m.adInfo.listingId),
                Pair("Page Number", m.adInfo.pageNumber),
                Pair("Index Number", m.adInfo.position?.plus(1)),
                Pair("Map or List Visualization", m.adInfo.visualization?.value),
                Pair("Entry Point", labelFor(m)),
                Pair("Opening Point", openingPointLabel(m.openingPoint))
            )
        )
    }

    private fun trackFotoplanOpened(m: AdEventSourceF) {
        tracker.logEvent(
            "Fotoplan Opened", mapOf(
                Pair("ID Listing", m.adInfo.listingId),
                Pair("Page Number", m.adInfo.pageNumber),
                Pair("Index Number", m.adInfo.position?.plus(1)),
                Pair("Map or List Visualization", m.adInfo.visualization?.value),
                Pair("Entry Point", labelFor(m)),
                Pair("Opening Point", openingPointLabel(m.openingPoint))
            )
        )
    }

    private fun trackPlanOpened(m: AdEventSourceC) {
        tracker.logEvent(
            "Plans Opened", mapOf(
                Pair("ID Listing", m.adInfo.listingId),
                Pair("Page Number", m.adInfo.pageNumber),
                Pair("Index Number", m.adInfo.position?.plus(1)),
                Pair("Map or List Visualization", m.adInfo.visualization?.value),
                Pair("Entry Point", labelFor(m)),
                Pair("Opening Point", openingPointLabel(m.openingPoint))
            )
        )
    }

    private fun trackVirtualTourOpened(m: AdEventSourceE) {
        tracker.logEvent(
            "Virtual Tour Opened", mapOf(
                Pair("ID Listing", m.adInfo.listingId),
                Pair("Page Number", m.adInfo.pageNumber),
                Pair("Index Number", m.adInfo.position?.plus(1)),
                Pair("Map or List Visualization", m.adInfo.visualization?.value),
                Pair("Entry Point", labelFor(m)),
                Pair("Opening Point", openingPointLabel(m.openingPoint))
            )
        )
    }

    /**
     * The entry point is fixed to EntryPoint.MediaGallery, and the chip id, position and total
     * count come from the event.
     */
    private fun trackPhotoGalleryTabClick(v0: PhotoGalleryTabClickedEvent) =
        tracker.logEvent(
            "Photo Gallery Chip Clicked", mapOf(

                Pair("ID Listing", v0.adInfo.listingId),
                Pair("Chip Clicked", v0.tagId),
                Pair("Chip Position", v0.tabPosition),
                Pair("Total Number Of Chips", v0.tabsCount),
                Pair("Entry Point", entryPointLabels.entryPointLabel(EntryPoint.MediaGallery))

            )
        )

    /**
     * The entry point is fixed to EntryPoint.MediaGallery, and the topic is converted to a label
     * below.
     */
    private fun trackPhotoFeedback(s0: PhotoFeedbackSentEvent) {
        tracker.logEvent(
            "Photo Feedback Sent", mapOf(
                Pair("ID Listing", s0.adInfo.listingId),
                Pair("Photo Reported", s0.photoReported),
                Pair("Image Tag", s0.imageTag),
                Pair("Feedback Content", s0.feedbackContent),
                Pair(
                    "Topic", when (s0.topic) {
                        // The when handles null explicitly and has no else, so a null topic logs
                        // null, and a new issue option will not compile until it is labelled.
                        PhotoFeedbackIssueOptions.WRONG_CATEGORY -> "Appartiene a una categoria errata"
                        PhotoFeedbackIssueOptions.LOW_QUALITY -> "È di bassa qualità"
                        PhotoFeedbackIssueOptions.INCORRECT -> "La foto non sembra rappresentare l’immobile in questione"
                        PhotoFeedbackIssueOptions.OTHER -> "Altro"
                        null -> null
                    }
                ),
                Pair("Entry Point", entryPointLabels.entryPointLabel(EntryPoint.MediaGallery))
            )
        )
    }

    /**
     * Sends no 'Entry Point' key, unlike the other gallery handlers.
     */
    private fun trackDetailPhotoOpened(r0: PhotoDetailClickedEvent) =
        tracker.logEvent(
            "Detail Photo Opened", mapOf(
                Pair("ID Listing", r0.adInfo.listingId),
                Pair("Number Of Photo Clicked", r0.numberOfPhotoClicked)

            )
        )


    //endregion
}
