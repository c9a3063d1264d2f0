/*
 * Bundles many small lambdas into one Function1 whose behaviour is picked by kind. invoke switches
 * on that integer, casts captured and p1 to the types the chosen branch expects, and returns a
 * result or Unit. Several branches build screen view models: they read inputs from fragment or
 * activity argument bundles and take collaborators from dependency-injection components, often
 * passed in as p1. Others build serialization descriptors, render type projections, forward
 * clicks, or handle sign-in results and back presses. Nothing is stored between calls beyond the
 * two fixed fields, so a kind that does not match the real types of captured or p1 fails with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.advertiser

import account.AccountInteractor
import ad.detail.ShortcutAdapter
import alerts.SaveSearchAction
import androidx.lifecycle.SavedStateHandle
import async.Cancellable
import async.Flows
import async.SavedAdsObserver
import auth.AuthResult
import booking.BookingRequest
import builtins.BuiltinSerializers
import cache.DiskCache
import coil.compose.AsyncImagePainter.State.Error
import coil.compose.AsyncImagePainter.State.Loading
import coil.request.NullRequestDataException
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.C
import common.DefaultProvider
import common.StateHandler
import compat.Bundles
import consent.ConsentManager
import contact.ContactSender
import core.AppProvider
import core.Failure
import core.Outcome
import app.usecase.Success
import descriptors.ClassDescriptor
import descriptors.ContextualKind
import descriptors.DescriptorBuilder
import device.DeviceLocator
import di.LocalityListViewModelFactory
import di.LocalityViewModelFactory
import di.TelreTroFactory
import di.PrivacySettingsFactory
import di.RetainedComponent
import di.ViewModelComponent
import events.UiEvent
import features.FeatureToggle
import geodata.GeoRepository
import graphics.PlaceholderPainter
import ids.IdFormatter
import image.PainterState
import image.a
import image.c
import imaging.ImageRequestBuilder
import interactors.KindedInteractor
import it.mivenia.android.R
import it.mivenia.android.SignInCanceledException
import it.mivenia.android.ad.telviro.presentation.TelviRoActivity
import it.mivenia.android.ad.detail.domain.model.KeyFeaturesGroup
import it.mivenia.android.presentation.tabs.TabsActivity
import it.mivenia.android.privacy.presentation.LicensesActivity
import it.mivenia.android.search.data.entity.Search
import features.KeyFeaturesFragment
import keyfeatures.KeyFeaturesViewModel
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import licensecatalog.LicenseCatalog
import license.model.Library as License
import licenses.LicenseEntry
import address.repository.AddressDiskDataSource
import address.repository.AddressRepositoryImpl
import address.repository.SharedPreferencesAddressStorage
import address.repository.VersionedAddressStorage
import ads.visibility.AdVisibilityPolicy
import android.preference.PreferenceManager
import app.delegate.BatchSizer
import app.geo.polygons.GeoJsonPolygonParser
import app.geocoding.GeocoderRepository
import app.helpers.AesCrypto
import app.json.GsonHolder
import app.map.draw.DrawAroundPointOnMapFragment
import app.map.draw.TravelTimesViewModel
import com.fenrorix.android.Hilt_FenroRixApplication
import app.usecase.AppServiceLocator
import appcontext.ContextRepository
import network.ApiClient
import network.ConnectivityChecker
import renlefen.RenlefenApi
import renlefen.data.GetRenlefenUseCase
import renlefen.data.RenlefenRepository
import app.handlers.EmptyResult
import app.map.ui.DrawOnMapFragment
import app.map.ui.DrawOnMapViewModel
import locality.HighlightColors
import locators.ContextLocator
import logging.Logger
import login.LoginDelegate
import loginevents.SignInFailed
import mappers.CompositeMapper
import mappers.IndexedFactory
import mappers.PreferenceMapper
import mappers.SharedMapper
import mappers.WrappedMapper
import navigation.BackCallback
import platform.AdImageCallback
import platform.SavedAdsSync
import prefs.PreferencesStore
import primitives.TextSerializer
import primitives.TripleElementsSerializer
import privacy.PrivacySettingsFragment
import privacy.PrivacySettingsViewModel
import proposalargs.ProposalArguments
import proposalargs.ProposalParams
import proposalcontact.ProposalContactFragment
import proposalcontact.ProposalContactViewModel
import proposalcontactdata.TelreTroData
import recentlocations.RecentLocationsRepository
import renvelio.RenveLioRepository
import savedsearch.SaveSearchBlock
import savedsearchdeps.SavedSearchLocator
import searchdata.SearchRepository
import serializers.BaseClassSerializer
import serializers.SingletonSerializer
import settings.RemoteSettings
import storage.StoredValues
import suggestions.SuggestionsAdapter
import tabs.TabsArgs
import tabs.TabsExtra
import app.tabs.TabsFragment
import tabs.TabsPageViewModel
import tabs.TabsRouter
import app.tabs.TabsViewModel
import tabsdeps.TabsComponentFactory
import theme.ThemeUtils
import tracking.EventTracker
import app.login2.UserRepository

/**
 * captured is the object the lambda closes over, such as a fragment, activity, serializer or
 * adapter, and kind picks the branch; both are set at construction and exposed as JVM fields.
 */
class SwitchFunction(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kinds 0 to 28 have their own branches, and every other value, negatives included, reaches
     * the else branch. Branches that only cause side effects return Unit, so the Function1
     * contract still yields a value.
     */
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        // Builds the price-proposal view model from the fragment's arguments and the
        // ViewModelComponent held by the factory entry passed in as p1.
        0 -> {
            val factory = p1 as TelreTroFactory
            val bundle = (captured as TelreTroFragment).requireArguments()
            // arg_arguments is required: if the parcelable is missing, !! throws
            // NullPointerException before any collaborator is created.
            val arguments = (Bundles.getParcelableCompat(bundle, "arg_arguments",
                    ProposalArguments::class.java) as ProposalArguments?)!!
            // The booking request is optional and is passed on as null when the bundle lacks it.
            val bookingRequest = Bundles.getParcelableCompat(bundle, "arg_booking_request",
                    BookingRequest::class.java) as BookingRequest?
            val proposedPrice = bundle.getLong("arg_proposed_price", -1L)
            // a negative price means no proposal was made
            val price: Long? = if (proposedPrice < 0L) null else proposedPrice
            // NaN is the default for a missing key, so the isNaN check turns an absent reduction
            // into null, while a stored 12.5 passes through as 12.5.
            val reduction = bundle.getDouble("arg_reduction_percentage", Double.NaN)
            val reductionPercentage: Double? = if (!reduction.isNaN()) reduction else null
            // price and reductionPercentage can each be null independently of the other.
            val params = ProposalParams(arguments, bookingRequest, price, reductionPercentage)
            // Collaborators come from two places: entry.singleton supplies the tracker, reporter,
            // one renveLio repository and the settings, and the component's own singleton supplies
            // the mappers, the contact sender and the interactors.
            val entry = factory.entry
            val viewModelComponent = entry.scope as ViewModelComponent
            val savedStateHandle = viewModelComponent.savedStateHandle
            val singleton = entry.singleton
            val tracker = singleton.trackerProvider.get() as EventTracker
            val reporter = singleton.reporter()
            // PreferenceMapper and StoredValues each get their own DefaultProvider(20), and both
            // read from preferencesProvider.
            val preferenceMapper = PreferenceMapper(
                    viewModelComponent.singleton.preferencesProvider.get() as PreferencesStore,
                    DefaultProvider(20))
            val scopedSingleton = viewModelComponent.singleton
            val storedValues = StoredValues(
                    scopedSingleton.preferencesProvider.get() as PreferencesStore,
                    DefaultProvider(20))
            val config = AppProvider.config()
            val remoteSettings = scopedSingleton.remoteSettingsProvider.get() as RemoteSettings
            val searchRepository = scopedSingleton.searchRepositoryProvider.get() as SearchRepository
            val userRepository = scopedSingleton.userRepositoryProvider.get() as UserRepository
            val scopedReporter = scopedSingleton.reporter()
            AppProvider.dateProvider()
            val contactSender = ContactSender(config, remoteSettings, searchRepository, userRepository,
                    scopedReporter, SharedMapper(20), io.sentry.hints.i_2(1))
            // The renveLio provider is read four times: once from entry.singleton and three times
            // from the component singleton, and each result goes into a different wrapper type.
            val renveLio = singleton.renveLioProvider.get() as RenveLioRepository
            val renveLioInteractor = KindedInteractor(
                    scopedSingleton.renveLioProvider.get() as RenveLioRepository, AppProvider.config())
            val renveLioObserver = SavedAdsObserver(
                    scopedSingleton.renveLioProvider.get() as RenveLioRepository)
            val renveLioSync = SavedAdsSync(
                    scopedSingleton.renveLioProvider.get() as RenveLioRepository, AppProvider.config())
            val accountInteractor = AccountInteractor(
                    scopedSingleton.userRepositoryProvider.get() as UserRepository)
            val settings = singleton.remoteSettingsProvider.get() as RemoteSettings
            // Arguments are passed by position, so their order must match the TelreTroViewModel
            // constructor.
            TelreTroViewModel(savedStateHandle, tracker, reporter, preferenceMapper, storedValues,
                    contactSender, renveLio, renveLioInteractor, renveLioObserver, renveLioSync,
                    accountInteractor, settings, params)
        }
        // Adjusts an image painter state. A Loading state is replaced by one that carries the
        // captured placeholder, and any other state is returned as it came in.
        1 -> {
            var state = p1 as PainterState
            // With a null placeholder, the original Loading state is returned unchanged.
            if (state is Loading) {
                val placeholder = captured as PlaceholderPainter?
                if (placeholder != null) {
                    state = Loading(placeholder)
                }
            } else if (state is Error) {
                val isNullData = state.a.c is NullRequestDataException
            }
            state
        }
        // Builds the tabs view model for an activity. The tabs extra is mandatory, so missing
        // intent extras or a missing key make !! throw NullPointerException.
        2 -> {
            val activity = captured as TabsActivity
            val extras = activity.intent.extras
            val tabsExtra = (if (extras != null) {
                Bundles.getParcelableCompat(extras, "key_tabs_extra", TabsExtra::class.java) as TabsExtra?
            } else {
                null
            })!!
            // The entry point is copied onto the activity as a side effect, before the view model
            // exists.
            activity.entryPoint = tabsExtra.entryPoint
            val provider = DefaultProvider(20)
            // This call passes false as the last argument, while the fragment branch (kind 3)
            // passes true for the same parameter.
            val dependencies = TabsComponentFactory.create(ContextLocator.reporter(activity),
                    ContextLocator.preferences(activity), AppProvider.config(),
                    SavedSearchLocator.repository(activity, provider), false)
            val router = TabsRouter()
            TabsViewModel(tabsExtra, router, dependencies)
        }
        // Builds the per-page tabs view model for a fragment from the SavedStateHandle given as p1
        // and the tab list in the required key_tabs_args argument.
        3 -> {
            val savedStateHandle = p1 as SavedStateHandle
            val fragment = captured as TabsFragment
            val context = fragment.requireContext()
            val bundle = fragment.requireArguments()
            val tabsArgs = (Bundles.getParcelableCompat(bundle, "key_tabs_args",
                    TabsArgs::class.java) as TabsArgs?)!!
            val provider = DefaultProvider(20)
            val reporter = ContextLocator.reporter(context)
            val repository = SavedSearchLocator.repository(context, provider)
            val dependencies = TabsComponentFactory.create(reporter, ContextLocator.preferences(context),
                    AppProvider.config(), repository, true)
            val indexedFactory = IndexedFactory(9)
            TabsPageViewModel(savedStateHandle, indexedFactory, dependencies, tabsArgs.tabs)
        }
        // Flags the captured disk cache as having errors; p1 is ignored.
        4 -> {
            (captured as DiskCache).hasErrors = true
            Unit
        }
        // Cancels the captured operation; p1 is ignored.
        5 -> {
            (captured as Cancellable).cancel()
            Unit
        }
        // Descriptor-building step that only resets the annotations to an empty list.
        6 -> {
            val builder = p1 as DescriptorBuilder
            builder.annotations = emptyList()
            Unit
        }
        // Builds a two-element descriptor. type is a text element, and value is a contextual
        // descriptor whose name embeds the base class display name: a base class shown as Ad gives
        // kotlinx.serialization.Polymorphic<Ad>. The serializer's annotations are then copied onto
        // the builder.
        7 -> {
            val builder = p1 as DescriptorBuilder
            BuiltinSerializers.serializer(String.Companion)
            builder.element("type", TextSerializer.descriptor)
            val serializer = captured as BaseClassSerializer
            // Elements get indices in the order they are added, so type is index 0 and value is
            // index 1.
            builder.element("value",
                    io.sentry.config.a_2.h("kotlinx.serialization.Polymorphic<"
                            + serializer.baseClass.displayName() + ">", ContextualKind,
                            arrayOf<SerialDescriptor>()))
            builder.annotations = serializer.annotationList
            Unit
        }
        // Builds the contact view model from the price-proposal data in the fragment arguments.
        // Null arguments and a missing key both end in IllegalArgumentException, so no model is
        // built without data.
        8 -> {
            val arguments = (captured as ProposalContactFragment).arguments
            val data = if (arguments != null) {
                Bundles.getParcelableCompat(arguments, "arg_price_proposal_data",
                        TelreTroData::class.java) as TelreTroData?
            } else {
                null
            }
            if (data == null) {
                throw IllegalArgumentException("Invalid contact arguments")
            }
            val flags = AppProvider.provider._appFlagsProvider.flags as io.sentry.internal.debugmeta.c_2
            ProposalContactViewModel(data, flags)
        }
        // Sets the request's listener to an object built from the captured callback; any listener
        // already set on the builder is overwritten.
        9 -> {
            val request = p1 as ImageRequestBuilder
            val callback = captured as AdImageCallback
            request.listener = io.sentry.clientreport.a_2(callback)
            Unit
        }
        // Renders a type projection as Kotlin source text. A null variance means a star projection
        // and gives "*". Otherwise the variance picks the prefix: an OUT projection whose type
        // prints as T yields out T, and INVARIANT yields just T.
        10 -> {
            val projection = p1 as KTypeProjection
            val variance = projection.variance
            if (variance == null) {
                "*"
            } else {
                val type = projection.type
                val reference = type as? TypeReference
                // A TypeReference is printed through asString(true); any other KType falls back to
                // toString.
                val typeString = reference?.asString(true) ?: type.toString()
                when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }
        }
        // Starts saving a search. The raw id is formatted with the S_01_ argument, and a Flow is
        // built from a SaveSearchBlock that holds the repository, user id, search id, last visit
        // and title.
        11 -> {
            val action = captured as SaveSearchAction
            val repository = action.repository
            val searchId = IdFormatter.format(action.rawSearchId, "S_01_")
            val lastVisit = action.lastVisit
            val title = action.title
            // Needs a signed-in session: a null user id makes !! throw before any flow is created.
            val userId = action.session.userId()!!
            Flows.fromBlock(SaveSearchBlock(repository, userId, searchId, lastVisit, title, 0))
        }
        // Describes one element as "name: serialName". For example, index 0 named id with a String
        // descriptor gives id: kotlin.String. An index out of range throws from the list lookup.
        12 -> {
            val index = p1 as Int
            val descriptor = captured as ClassDescriptor
            descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
        }
        // Copies the singleton serializer's annotations onto the builder.
        13 -> {
            val builder = p1 as DescriptorBuilder
            builder.annotations = (captured as SingletonSerializer).annotationList
            Unit
        }
        // Same "name: serialName" rendering as kind 12, read through the plugin-generated
        // descriptor's accessors instead of its lists.
        14 -> {
            val index = p1 as Int
            val descriptor = captured as PluginGeneratedSerialDescriptor
            descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
        }
        // Declares elements first, second and third from the three component serializers in that
        // order, so indices 0 to 2 follow the triple's positions.
        15 -> {
            val builder = p1 as DescriptorBuilder
            val serializer = captured as TripleElementsSerializer
            builder.element("first", serializer.first.descriptor)
            builder.element("second", serializer.second.descriptor)
            builder.element("third", serializer.third.descriptor)
            Unit
        }
        // Passes the clicked license straight on to the adapter's click handler.
        16 -> {
            val license = p1 as License
            ((captured as ShortcutAdapter).onItemClick as SwitchFunction).invoke(license)
            Unit
        }
        // Opens a license text in a web view. If the library has entries, the first entry's URL is
        // used. If it has none, a catalog override lookup decides whether a fixed license page is
        // opened.
        17 -> {
            val license = p1 as License
            val activity = captured as LicensesActivity
            val entries = license.entries
            // entries and description both expose their data through value, and each use casts it;
            // entries is treated as a List.
            val isEmpty = (entries.value as List<*>).isEmpty()
            val description = license.description
            val name = license.name
            if (isEmpty) {
                // libraries without declared licenses fall back to a known license location
                val override = LicenseCatalog.overrides.firstOrNull {
                    "com.github.PhilJay:MPAndroidChart:v3.1.0" == license.coordinates.value as String?
                }
                // If no override matches, nothing is opened and the branch still returns Unit.
                if (override != null) {
                    activity.openWebView(
                            "https://raw.githubusercontent.com/PhilJay/MPAndroidChart/master/LICENSE"
                                    .replace("http:", "https:"),
                            name, description.value as String)
                }
            } else {
                // Only the first entry is used, even when a library declares several licenses.
                val url = ((entries.value as List<*>).first() as LicenseEntry).url
                // An entry without a URL opens nothing. Otherwise every http: in the URL becomes
                // https: before the web view opens.
                if (url != null) {
                    activity.openWebView(url.replace("http:", "https:"), name, description.value as String)
                }
            }
            Unit
        }
        // Returns the captured serializer unchanged and ignores p1.
        18 -> captured as KSerializer<*>
        19 -> com.braze.storage.h0_2.a(captured as com.braze.storage.h0_2, p1 as String)
        // Hands a UI event to the captured state handler. With a null handler nothing happens, but
        // a null event with a handler makes !! throw.
        20 -> {
            val event = p1 as UiEvent?
            val handler = captured as StateHandler?
            if (handler != null) {
                handler.update(event!!)
            }
            Unit
        }
        // Handles a sign-in outcome. Progress is hidden first in every case. Success passes the
        // auth result to the login view model, and a failure other than a user cancellation is
        // logged and emitted as SignInFailed.
        21 -> {
            val result = p1 as Outcome
            val delegate = captured as LoginDelegate
            delegate.hideProgress()
            if (result is Success) {
                delegate.loginViewModel().onSignedIn(io.sentry.config.a_2.z(result.value as AuthResult))
            } else {
                // The outcome must be Success or Failure; any other subtype throws
                // NoWhenBranchMatchedException.
                if (result !is Failure) {
                    throw NoWhenBranchMatchedException()
                }
                val error = result.error
                // A cancelled sign-in stays silent, with no log entry and no failure event.
                if (error !is SignInCanceledException) {
                    Logger.error("LoginDelegate", error)
                    val events = delegate.loginViewModel().events
                    events.updateState(null, SignInFailed)
                }
            }
            Unit
        }
        // Turns the captured search into its query form; p1 is ignored.
        22 -> (captured as Search).toQuery()
        // Looks up the item at the given position and hands it to the adapter's click listener, so
        // the position must be valid for getItem.
        23 -> {
            val position = p1 as Int
            val adapter = captured as SuggestionsAdapter
            val listener = adapter.onItemClick
            val item = adapter.getItem(position)
            listener.invoke(item)
            Unit
        }
        // Builds the key-features view model. Groups are mandatory and throw
        // UnsupportedOperationException when absent, while feature tags are optional and may be
        // null.
        24 -> {
            val fragment = captured as KeyFeaturesFragment
            val bundle = fragment.requireArguments()
            val groups = Bundles.getParcelableArrayListCompat(bundle, "arg_key_features_groups",
                    KeyFeaturesGroup::class.java)
                    ?: throw UnsupportedOperationException("No groups specified")
            val arguments = fragment.arguments
            val featureTags = arguments?.getStringArrayList("arg_feature_tags")
            KeyFeaturesViewModel(groups, featureTags)
        }
        // Builds the draw-on-map view model from the fragment's shape arguments, the resolved
        // highlight colours and the SavedStateHandle of the component in the factory passed as p1.
        25 -> {
            val factory = p1 as LocalityViewModelFactory
            val fragment = captured as DrawOnMapFragment
            val localityArgs = fragment.getShapeArguments()
            // theme attribute and color resource for the highlighted area
            val highlightColor = ThemeUtils.resolveColor(fragment.requireContext(), R.attr.colorMapPath)
            val color = fragment.requireContext().getColor(R.color.area_highlight_fill)
            val colors = HighlightColors(highlightColor, color)
            val location = localityArgs.location
            // The saved area stays null when the arguments carry no location.
            val areas = location?.points
            val entry = factory.entry
            val viewModelComponent = entry.scope as ViewModelComponent
            val savedStateHandle = viewModelComponent.savedStateHandle
            DrawOnMapViewModel(savedStateHandle, colors, EmptyResult(), areas, localityArgs.cameraPosition)
        }
        // Builds the travel-time view model. Like kind 25, it resolves highlight colours and a
        // SavedStateHandle, then assembles the travel-time use case, an address repository and
        // device services around the application object.
        26 -> {
            val factory = p1 as LocalityListViewModelFactory
            val fragment = captured as DrawAroundPointOnMapFragment
            val context = fragment.requireContext()
            val localityArgs = fragment.getShapeArguments()
            val highlightColor = ThemeUtils.resolveColor(context, R.attr.colorMapPath)
            val color = context.getColor(R.color.area_highlight_fill)
            val colors = HighlightColors(highlightColor, color)
            val entry = factory.entry
            val viewModelComponent = entry.scope as ViewModelComponent
            val savedStateHandle = viewModelComponent.savedStateHandle
            // Device services use the application context, not the fragment's.
            val application = viewModelComponent.singleton.applicationModule.application
            // The areas reached in the chosen time come from the geography service as GeoJSON.
            val travelTimes = GetRenlefenUseCase(RenlefenRepository(
                    ApiClient.getWsRetrofit().create(RenlefenApi::class.java), GeoJsonPolygonParser(BatchSizer(20)), BatchSizer(20)))
            // Stored addresses live in the default shared preferences and are serialised with the
            // shared Gson instance; the storage is wrapped in VersionedAddressStorage below.
            val storage = SharedPreferencesAddressStorage(
                    PreferenceManager.getDefaultSharedPreferences(application), ContextRepository(application, 0), GsonHolder.gson)
            // The address repository combines a geocoder source with a disk source built on the
            // versioned storage.
            val addresses = AddressRepositoryImpl(
                    GeocoderRepository(AppServiceLocator.createGeocoderHelper(), BatchSizer(20)),
                    AddressDiskDataSource(VersionedAddressStorage(storage), BatchSizer(20)))
            // The application is cast to the Hilt application class for the crypto helper, so any
            // other Application subclass would throw ClassCastException here.
            TravelTimesViewModel(savedStateHandle, colors, travelTimes, addresses, AesCrypto(application as Hilt_FenroRixApplication),
                    EmptyResult(), ConnectivityChecker(application), AdVisibilityPolicy(), localityArgs.cameraPosition, localityArgs.location)
        }
        27 -> UserJavascriptInterfaceBase.C(captured as Gender, p1 as BrazeUser)
        // Builds the privacy settings view model from two injection entries. The fragment's
        // privacy manager factory supplies the privacy manager's parts, and the factory passed as
        // p1 supplies the consent and login collaborators.
        28 -> {
            val factory = p1 as PrivacySettingsFactory
            val fragment = captured as PrivacySettingsFragment
            val entry = fragment.privacyManagerFactory.entry
            val loginRepository = entry.singleton.loginRepository()
            val retainedComponent = entry.scope as RetainedComponent
            val preferenceMapper = PreferenceMapper(
                    retainedComponent.singleton.preferencesProvider.get() as PreferencesStore,
                    DefaultProvider(20))
            val storedValues = StoredValues(
                    retainedComponent.singleton.preferencesProvider.get() as PreferencesStore,
                    DefaultProvider(20))
            // The privacy manager combines the login repository with the two preference-backed
            // stores built above.
            val privacyManager = CompositeMapper(loginRepository, preferenceMapper, storedValues, 29)
            // fails early when the factory has not been injected
            fragment.feedbackRepositoryFactory
            // The feedback mapper reads from the fragment's own storage handle, not from the
            // component preferences.
            val feedbackMapper = PreferenceMapper(fragment.storageHandle)
            val privacyFlag = AppProvider.config().isPrivacyFlagEnabled()
            val singleton = factory.entry.singleton
            val accountInteractor = singleton.accountInteractor()
            val appFlagsProvider = AppProvider.provider._appFlagsProvider
            val consentManager = ConsentManager(accountInteractor, appFlagsProvider, DefaultProvider(20))
            val interactor = KindedInteractor(13, consentManager, singleton.accountInteractor())
            val scopedLoginRepository = singleton.loginRepository()
            PrivacySettingsViewModel(interactor, fragment.itemFactory, feedbackMapper,
                    scopedLoginRepository, privacyManager, privacyFlag)
        }
        else -> {
            // Handles back presses for the TelviRo activity. If a ContactAdvertiserFragment is
            // present, its back stack entry is popped; otherwise the press is passed on to the
            // next handler.
            val callback = p1 as BackCallback
            val activity = captured as TelviRoActivity
            if (activity.supportFragmentManager.findFragmentByTag("ContactAdvertiserFragment") != null) {
                activity.supportFragmentManager.popBackStack()
            } else {
                // The callback is disabled first so that onBackPressed does not call this same
                // callback again and loop.
                callback.isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
            }
            Unit
        }
    }
}
