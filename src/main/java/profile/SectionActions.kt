/*
 * Acts as a single function object for the profile screen, and its id picks the role: id 0 builds
 * a ProfileViewModel and all its dependencies from the host activity, id 1 turns menu sections
 * that open a main tab into NavArgs, and any other id handles the remaining menu sections through
 * tracking and navigation calls. Each navigation path reads one of the owner's listener fields,
 * does nothing when it is null and casts it to MainActivity otherwise. Id 0 returns the new view
 * model; every other id returns Unit.
 */
package profile

import androidx.lifecycle.SavedStateHandle
import app.label.AnalyticsLoggable
import android.content.Intent
import android.content.res.Resources
import it.mivenia.android.R
import sensor.BundleUtils
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.s1_2
import consent.ConsentInteractor
import country.CountryManager
import dispatchers.DispatcherProvider
import interactors.NotificationInteractor
import it.mivenia.android.MainActivity
import it.mivenia.android.ad.collection.presentation.AdsListActivity
import launcher.ActivityLauncher
import logout.LogoutUseCase
import app.ui.model2.Messages
import mappers.MenuItemMapper
import menuactions.MenuActionsHandler
import menuconfig.MenuConfiguration
import menu.BlacklistedAdsEvent
import menu.MessagesMenuEvent
import menuevents.PublishListingEvent
import menu.PublishedAdsEvent
import menu.RecentsEvent
import menu.RenveLioEvent
import menu.SavedSearchesEvent
import menuevents.SellHouseEvent
import menuevents.ValuationEvent
import navigation.NavArgs
import preferences.AppPreferences
import preferences.NotificationPreferences
import preferences.SessionCache
import rating.RatingInteractor
import recents.RecentsRepository
import repositories.RepositoryProvider
import app.menu.items.BlacklistedAdsItem
import sections.MenuSection
import app.menu.items.MessagesItem
import app.menu.items.MyHomeItem
import app.menu.items.PropertyValuationsItem
import app.menu.items.PublishListingItem
import app.menu.items.PublishedAdsItem
import app.menu.items.RecentAdsItem
import app.menu.items.RenveLioItem
import app.menu.items.SavedSearchesItem
import app.menu.items.SellHouseItem
import app.menu.items.ValuateHouseItem
import sectionsdata.SectionsRepository
import app.web.TrackingSources
import storage.KeyValueStorage
import support.AppRatingManager
import support.ContactHelperFactory
import app.analytics2.EntryPoint
import it.mivenia.android.presentation.n
import it.mivenia.android.presentation.s

/**
 * Implements the one-argument function type so it can be passed where a lambda is expected; the
 * argument's expected type depends on id, and a mismatched argument throws ClassCastException at
 * the cast.
 */
class SectionActions(private val owner: ProfileFragment, private val id: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (id) {
            0 -> {
                // Builds the view model together with its dependencies
                value as SavedStateHandle
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this factory must run while it is; every object built with a constructor
                // below is new on each call.
                val activity = owner.requireActivity()
                // This one dispatchers instance is handed to every component below that takes one,
                // so they all share it.
                val dispatchers = DispatcherProvider(20)
                val userManager = BundleUtils.provideUserManager(activity)
                val errorReporter = BundleUtils.provideErrorReporter(activity)
                val apiClient = s1_2.n(activity, dispatchers)
                val messagesRepository = RepositoryProvider.provideMessagesRepository(activity, dispatchers)
                val searchRepository = RepositoryProvider.provideSearchRepository(activity, dispatchers)
                val notificationsRepository = RepositoryProvider.provideNotificationsRepository(activity)
                val ratingManager = AppRatingManager(activity)
                val consentManager = io.sentry.config.a_2.w(activity)
                val notificationPreferences = NotificationPreferences(activity)
                val keyValueStorage = KeyValueStorage(activity)
                val recentsRepository = RecentsRepository(keyValueStorage)
                val countryConfig = CountryManager.provideCountryConfig(activity)
                val settingsRepository = BundleUtils.provideSettingsRepository(activity)
                val localeRepository = BundleUtils.provideLocaleRepository(activity)
                val countryRepository = s1_2.o(activity)
                val contentResolver = activity.contentResolver
                val buildInfo = BundleUtils.provideBuildInfo(activity)
                val imageLoader = T1_2.s(activity)
                val appConfig = CountryManager.configuration()
                val activityLauncher = ActivityLauncher(activity, 5)
                val appPreferences = AppPreferences(activity)
                // Two distinct SessionCache instances go to two different view model parameters.
                val firstSessionCache = SessionCache()
                val secondSessionCache = SessionCache()
                val sectionsContentResolver = activity.contentResolver
                val supportedCountries = CountryManager.supportedCountries()
                // The view model's sections repository comes from this provider call, while
                // MenuActionsHandler gets a SectionsRepository constructed separately from the
                // same inputs.
                val sectionsRepository = BundleUtils.provideSectionsRepository(
                    userManager, sectionsContentResolver, localeRepository, settingsRepository,
                    countryRepository, supportedCountries, buildInfo, imageLoader, dispatchers)
                val menuConfiguration = MenuConfiguration(
                    appConfig, apiClient, searchRepository, errorReporter,
                    CountryManager.hiddenSections(), CountryManager.hiddenSections(),
                    try {
                        activity.resources.getBoolean(R.bool.show_menu_sections)
                    } catch (e: Resources.NotFoundException) {
                        false
                    })
                // Passed as a function reference, so CountryManager.onSwitchCountryAction runs
                // only when the handler invokes it.
                val switchCountryAction = CountryManager::onSwitchCountryAction
                val actionsSectionsRepository = SectionsRepository(
                    contentResolver, userManager, localeRepository, settingsRepository,
                    countryRepository, CountryManager.supportedCountries(), buildInfo, imageLoader, dispatchers)
                // Each interactor wraps one source built above together with the shared
                // dispatchers.
                val ratingInteractor = RatingInteractor(ratingManager, dispatchers)
                val consentInteractor = ConsentInteractor(consentManager, dispatchers)
                val notificationInteractor = NotificationInteractor(notificationPreferences, dispatchers)
                val menuActionsHandler = MenuActionsHandler(
                    apiClient, searchRepository, actionsSectionsRepository, notificationsRepository,
                    ratingInteractor, consentInteractor, notificationInteractor, recentsRepository,
                    switchCountryAction, messagesRepository, countryConfig, dispatchers)
                val contactHelper = ContactHelperFactory.create(
                    errorReporter, BundleUtils.provideUserManager(activity), appConfig, searchRepository, false)
                val logoutUseCase = LogoutUseCase(settingsRepository, apiClient)
                val itemMapper = MenuItemMapper(7)
                // Arguments are positional, so their order must match the ProfileViewModel
                // constructor or a dependency lands in the wrong parameter.
                return ProfileViewModel(
                    appConfig, countryRepository, userManager, activityLauncher, appPreferences,
                    firstSessionCache, secondSessionCache, settingsRepository, sectionsRepository,
                    menuConfiguration, menuActionsHandler, contactHelper, logoutUseCase, itemMapper)
            }
            1 -> {
                // Sections that open a main tab
                val section = value as MenuSection
                // Only four section types map to a tab: MyHomeItem to 3 with no tracking event,
                // PublishListingItem to 1, ValuateHouseItem to 2 and SellHouseItem to 0, each with
                // its own event; any other section gives null and nothing happens. For example
                // ValuateHouseItem yields NavArgs(2, EntryPoint.Menu, user menu source,
                // ValuationEvent).
                val pair: Pair<Int, AnalyticsLoggable?>? = when (section) {
                    is MyHomeItem -> Pair(3, null)
                    is PublishListingItem -> Pair(1, PublishListingEvent)
                    is ValuateHouseItem -> Pair(2, ValuationEvent)
                    is SellHouseItem -> Pair(0, SellHouseEvent)
                    else -> null
                }
                if (pair != null) {
                    val navArgs = NavArgs(
                        pair.first,
                        entryPoint = EntryPoint.Menu,
                        trackingParams = TrackingSources.userMenuSource,
                        trackingEvent = pair.second)
                    // A null tabListener skips navigation; a non-null listener that is not a
                    // MainActivity throws ClassCastException at the cast.
                    val listener = owner.tabListener
                    if (listener != null) {
                        (listener as MainActivity).handleNavArgs(navArgs)
                    }
                }
                return Unit
            }
            else -> {
                val section = value as MenuSection
                // Any section type not matched below falls to else and does nothing.
                when (section) {
                    is PropertyValuationsItem -> {
                        // Property valuations and published ads carry their tracking inside
                        // NavArgs instead of calling menuTracker, and both need tabListener:
                        // valuations open index 6 with the valuation list source, published ads
                        // index 4.
                        val listener = owner.tabListener
                        if (listener != null) {
                            val valuateListAction = NavArgs(
                                6,
                                entryPoint = EntryPoint.Menu,
                                trackingParams = TrackingSources.valuationListSource,
                                trackingEvent = ValuationEvent)
                            (listener as MainActivity).handleNavArgs(valuateListAction)
                        }
                    }
                    is PublishedAdsItem -> {
                        val listener = owner.tabListener
                        if (listener != null) {
                            val privateAds = NavArgs(
                                4,
                                entryPoint = EntryPoint.Menu,
                                trackingParams = TrackingSources.userMenuSource,
                                trackingEvent = PublishedAdsEvent.PUBLISHED_ADS)
                            (listener as MainActivity).handleNavArgs(privateAds)
                        }
                    }
                    is MessagesItem -> {
                        // Tracking runs before the null check, so the event is recorded even when
                        // no activityCallback is set and no navigation follows; the other tracked
                        // sections below work the same way.
                        owner.viewModel.menuTracker.track(MessagesMenuEvent.MESSAGES_MENU)
                        val callback = owner.activityCallback
                        if (callback != null) {
                            (callback as MainActivity).navigator.navigate(Messages(
                                null, EntryPoint.Menu))
                        }
                    }
                    is SavedSearchesItem -> {
                        // Saved searches and the RenveLio section both go through
                        // secondaryListener.sendTabEvent, with indices 1 and 0 respectively.
                        owner.viewModel.menuTracker.track(SavedSearchesEvent.SAVED_SEARCHES)
                        val listener = owner.secondaryListener
                        if (listener != null) {
                            (listener as MainActivity).sendTabEvent(1, null, EntryPoint.Menu)
                        }
                    }
                    is RenveLioItem -> {
                        owner.viewModel.menuTracker.track(RenveLioEvent.SAVED_ADS)
                        val listener = owner.secondaryListener
                        if (listener != null) {
                            (listener as MainActivity).sendTabEvent(0, null, EntryPoint.Menu)
                        }
                    }
                    is RecentAdsItem -> {
                        // Recents go through mainListener and open the tabs activity at index 0.
                        owner.viewModel.menuTracker.track(RecentsEvent.RECENTS)
                        val listener = owner.mainListener
                        if (listener != null) {
                            (listener as MainActivity).openTabsActivity(0, EntryPoint.Menu)
                        }
                    }
                    is BlacklistedAdsItem -> {
                        owner.viewModel.menuTracker.track(BlacklistedAdsEvent.BLACKLISTED_ADS)
                        // Blacklisted ads need no listener: the activity directly starts
                        // AdsListActivity with collection type 2 in the extra_collection_type
                        // extra, and requireActivity throws if the fragment is detached.
                        val context = owner.requireActivity()
                        val intent = Intent(context, AdsListActivity::class.java)
                            .putExtra("extra_collection_type", 2)
                        context.startActivity(intent)
                    }
                    else -> Unit
                }
                return Unit
            }
        }
    }
}
