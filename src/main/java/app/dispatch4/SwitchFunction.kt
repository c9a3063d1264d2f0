/*
 * Implements many one-argument callbacks in a single Function1 class, where the caseIndex fixed at
 * construction picks which branch runs and target is the object captured for that branch. The
 * branches fall into four kinds: UI callbacks (drawing, clicks, list item types), factories that
 * build a view model from a fragment's or activity's arguments plus a SavedStateHandle or DI
 * entry, string rendering for collections and maps, and kotlinx.serialization setup. No state is
 * shared between branches; the only mutable state is whatever target holds, such as the BooleanRef
 * in case 15. Each branch casts both target and p1 to the types it expects, so a target or
 * argument that does not match the index fails with ClassCastException when invoked.
 */
package app.dispatch4

import android.content.Context
import android.util.Base64OutputStream
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.d
import app.actions.OpenCollection
import app.actions.SelectLocation
import app.actions.SelectMetroStation
import app.navigation.SelectZone
import app.ads.model.MessagingThread
import app.analytics.events.UnblockUserBottomMessagingEvent
import app.analytics.events.UnblockUserNavigationMessagingEvent
import app.analytics.locality.LocalitySelectedEvent
import app.analytics2.EntryPoint
import app.api.ReportApi
import app.assets.AssetReader
import app.auth.LoginDependencies
import app.bridge.BridgeCallback
import app.bridge.BridgeConfig
import app.bridge.BridgeLongSerializer
import app.bridge.BridgeSerializers
import app.bridge.CancelCallbackSerializer
import app.bridge.ResultSerializer
import app.bridge.ThrowableSerializer
import app.chat.ChatPagingAdapter
import chat.ChatListItem
import chat.ContentMessage
import chat.Separators
import chat.TemporaryMessages
import app.chat.items.UnreadSeparator
import app.collections.CollectionWithCount
import app.common.CachedRepository
import app.common.DispatcherProvider
import app.config.ContextExt
import app.consistency.Consistency
import app.consistency.ConsistencyFragment
import app.consistency.ConsistencyViewModel
import app.continuations.PageRepository
import app.continuations.RenveLioRepository
import app.core.AppProvider
import app.countries.CountryCodesDataSource
import countrycodes.CountryCodesRepository
import app.countryconfig.CountriesRepository
import app.data.MapReader
import app.data.Repositories
import app.deeplink.DeeplinkViewModel
import app.di.ActivityEntry
import app.di.DialogEntry
import app.di.FragmentEntry
import app.di.ViewModelComponent
import app.eventqueue.AnalyticsClient
import app.events.CollectionItem
import app.factories.Factories
import app.flags.FlagsProvider
import app.flavors.DeeplinkHandler
import app.flavors.DefaultFlavor
import app.flavors.EmptyFlavorConfig
import app.flavors.FlavorConfig
import app.flavors.NoOpDeeplinkHandler
import app.flavors.SignedInFlavor
import app.formatting.ResourceFormatter
import app.fragments.FragmentResults
import app.geo.ZoneMapper
import app.geocoding.GeocodingMapper
import app.inject.Dependencies
import app.locale.LocaleResolver
import app.locality.flow.LocalitySearchFragment
import app.locality.flow.LocalitySearchViewModel
import app.locality.flow.LocalitySearchViewModelArgs
import app.locality.helpers.LocalityHelper
import app.locality.list.SuggestionItem
import app.locality.select.LocalitySearchesListener
import app.locality.flow.SaveRecentLocalityLambda
import app.locality.select.SelectLocalityActivityViewModel
import app.locality.select.SelectLocalityArgs
import it.mivenia.android.R
import zone2.SelectLocalityFragment
import app.locality.flow.SelectLocalityViewModel
import locality.SuggestionsLoader
import app.location.LocationPermissions
import app.mappers.MessagesMapper
import app.messaging.MessagingServices
import app.messaging.chat.ChatFragment
import app.messaging.chat.ChatItemType
import app.messaging.chat.ChatViewModel
import app.messaging.chat.UnblockUserLambda
import app.messaging.thread.MessagingFragment
import app.messaging.thread.MessagingThreadDetailViewModel
import app.messaging.usecase.MessagesUseCase
import app.network.ApiFactory
import app.phone.PhoneHelper
import app.picker.SinglePickerDialog
import app.push.PushProvider
import app.queries.LocalityQuery
import app.registration2.RegistrationFragment
import app.registration2.RegistrationViewModel
import app.remote.RemoteDataSource
import ad.report.errors.AdReportErrorViewModel
import ad.report.errors.ReportErrorsFragment
import app.resources.StringResources
import app.rows.CheckboxItem
import ads.list.AdSavedEntryViewModel
import app.credentials.CredentialsStore
import app.renvelio.CollectionsAdapter
import ads.list.CollectionsFragment
import app.renvelio.CollectionsViewModel
import app.renvelio.RenveLioFragment
import app.renvelio.RenveLioUiState
import ads.list.RenveLioViewModel
import app.renvelio.SelectCollectionFragment
import app.renvelio.SelectCollectionViewModel
import app.screens.ScreenState
import app.search.RecentSearchesUseCase
import app.search.SearchUseCase
import app.social.SocialUser
import app.storage.CollectionsStore
import app.storage.ValueConverter
import app.strings.LocalityStrings
import app.styles.DefaultCheckboxStyle
import app.support.LocationClientWrapper
import app.support.MessageDateFormatter
import app.tasks.TaskImpl
import app.theme.Dimens
import app.tracking.CollectionOpenedEvent
import app.urls.UrlResolverRepository
import app.usecases.CollectionUseCase
import app.usecases.CombinedUseCase
import app.usecases.MessagingUseCase
import app.usecases.PushManager
import app.usecases.RepositoryBinding
import app.usecases.ThreadUseCase
import app.util.BundleExt
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.gms.location.LocationServices
import com.fenrorix.android.FenroRixApplication
import it.mivenia.android.ad.collection.presentation.AdsListActivity
import it.mivenia.android.ad.detail.advertiser.domain.model.Agency
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import it.mivenia.android.deeplink.presentation.DeeplinkActivity
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.presentation.LocalitySearchesView
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import okio.BufferedSink
import okio.buffer
import okio.sink
import okio.source
import it.mivenia.android.presentation.n

/**
 * Shared implementation of many single-argument callbacks; [caseIndex] selects the body
 * and [target] is the value that body works on.
 */
class SwitchFunction(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Dispatches on caseIndex alone; p1 is ignored by the branches that only need target (2, 9,
     * 16, 18, 25). Side-effect branches return Unit and factory branches return the object they
     * built. Any index outside 0 to 28, negative ones included, falls through to the else branch,
     * which builds a serial descriptor.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 fills the whole DrawScope with a rounded rectangle, since drawRoundRect's
                // default top-left is zero and its default size is the scope's size.
                val drawScope = p1 as DrawScope
                // The corner dimension is converted to pixels with the scope's own density, and
                // the same value is used for both axes so the corners are circular rather than
                // elliptical.
                val radius = with(drawScope) { Dimens.cornerRadius.toPx() }
                DrawDefaults.size
                // The color is read from State.value inside the draw call, so it is the current
                // value each time the block runs, not the value at construction.
                drawScope.drawRoundRect(
                    color = (target as State<Color>).value,
                    cornerRadius = CornerRadius(radius, radius),
                )
                return Unit
            }

            1 -> {
                // Case 1 forwards a clicked collection item to the adapter's optional listener.
                val item = p1 as CollectionItem
                // onItemAction is read on every click, so a listener set or replaced after the
                // adapter was built is still used; while it is null the click does nothing.
                val onItemAction = (target as CollectionsAdapter).onItemAction
                onItemAction?.invoke(item)
                return Unit
            }

            2 -> {
                // Case 2 builds AdSavedEntryViewModel from an AdsListActivity, wiring the
                // saved-ads repository, the credentials store and an analytics manager together.
                val dispatchers = DispatcherProvider(20)
                val activity = target as AdsListActivity
                // A missing "extra_collection_type" extra gives -1, which is passed on unchanged
                // as the collection type.
                val collectionType = activity.intent.getIntExtra("extra_collection_type", -1)
                val repository = s1_2.n(activity, dispatchers)
                val booleanProvider = CredentialsStore(activity)
                // Only collection type 0 gets a title: extra 0 gives the "recents" string, while 3
                // or a missing extra (-1) gives an empty title.
                val title: String = if (activity.intent.getIntExtra("extra_collection_type", -1) == 0) {
                    activity.getString(R.string.recents)
                } else {
                    ""
                }
                // The analytics manager gets the shared sources plus an ads repository built on
                // this branch's own DispatcherProvider; the trailing false is passed through
                // unchanged.
                val analyticsManager = Factories.analyticsManager(
                    Dependencies.renveLioSource(activity),
                    Dependencies.accountRepository(activity),
                    AppProvider.config(),
                    Repositories.adsRepository(activity, dispatchers),
                    false,
                )
                return AdSavedEntryViewModel(collectionType, repository, booleanProvider, title, analyticsManager)
            }

            3 -> {
                // Case 3 builds CollectionsViewModel from a FragmentEntry, taking the repository
                // and analytics from the entry's singleton component.
                val entry = p1 as FragmentEntry
                // requireArguments throws IllegalStateException when the fragment was created
                // without arguments.
                val bundle = (target as CollectionsFragment).requireArguments()
                // "entry_point" is mandatory: a bundle without it makes the !! throw
                // NullPointerException before any view model exists.
                val entryPoint = BundleExt.parcelable(bundle, "entry_point", EntryPoint::class.java)!!
                val component = entry.component
                val singleton = component.singleton
                val renveLioRepository = singleton.renveLioRepositoryProvider.get() as RenveLioRepository
                val analyticsManager = singleton.analyticsManager()
                // The SavedStateHandle comes from the view-model component, so it is the handle
                // scoped to this view model.
                val savedStateHandle = (component.viewModelComponent as ViewModelComponent).savedStateHandle
                return CollectionsViewModel(entryPoint, renveLioRepository, analyticsManager, savedStateHandle)
            }

            4 -> {
                // Case 4 builds SelectCollectionViewModel for a DialogEntry; the dialog needs both
                // the selected ad id and the entry point from its arguments.
                val entry = p1 as DialogEntry
                val bundle = (target as SelectCollectionFragment).requireArguments()
                // Both "selected_ad_id_arg" and "entry_point_arg" are mandatory; either one
                // missing throws NullPointerException through !!.
                val adId = bundle.getString("selected_ad_id_arg")!!
                val entryPoint = BundleExt.parcelable(bundle, "entry_point_arg", EntryPoint::class.java)!!
                val component = entry.component
                val singleton = component.singleton
                val analyticsManager = singleton.analyticsManager()
                val featureFlags = FlagsProvider.featureFlags()
                val renveLioRepository = singleton.renveLioRepositoryProvider.get() as RenveLioRepository
                val collectionsStore = singleton.collectionsStoreProvider.get() as CollectionsStore
                val viewModelComponent = component.viewModelComponent as ViewModelComponent
                val viewModelSingleton = viewModelComponent.singleton
                // CombinedUseCase and CollectionUseCase are both built from the view-model
                // component's singleton, each taking the analytics manager and a PageRepository
                // fetched from the same provider.
                val combinedUseCase = CombinedUseCase(
                    viewModelSingleton.analyticsManager(),
                    viewModelSingleton.pageRepositoryProvider.get() as PageRepository,
                )
                val collectionSingleton = viewModelComponent.singleton
                val collectionUseCase = CollectionUseCase(
                    collectionSingleton.analyticsManager(),
                    collectionSingleton.pageRepositoryProvider.get() as PageRepository,
                )
                return SelectCollectionViewModel(
                    adId,
                    entryPoint,
                    analyticsManager,
                    featureFlags,
                    renveLioRepository,
                    collectionsStore,
                    combinedUseCase,
                    collectionUseCase,
                )
            }

            5 -> {
                // Case 5 handles a tap on a collection id: it may record an analytics event, then
                // it always opens the collection.
                val collectionId = p1 as String
                val viewModel = (target as RenveLioFragment).viewModel as RenveLioViewModel
                // The current UI state is read synchronously from the view model's state store, so
                // the lookup sees the collections shown at the moment of the tap.
                val state = (viewModel.stateStore.state as bm.C0).value as RenveLioUiState
                // The first collection whose id equals the tapped id is used; if none matches,
                // selected is null and no event is recorded.
                val selected = state.collections.firstOrNull {
                    (it as CollectionWithCount).collection.id == collectionId
                } as CollectionWithCount?
                if (selected != null) {
                    val collection = selected.collection
                    val currentId = viewModel.currentCollectionId
                    val id = collection.id
                    // The event fires only when switching to a different collection. Example:
                    // current "a", tap "b" found in state records CollectionOpenedEvent with name
                    // and ad count; tapping "a" again records nothing.
                    if (id != currentId) {
                        val event = CollectionOpenedEvent(id, collection.name, selected.adsCount, viewModel.entryPoint)
                        viewModel.tracker.track(event)
                    }
                }
                // OpenCollection is dispatched in every case, including when the id was not found
                // in the state.
                viewModel.onAction(OpenCollection(collectionId))
                return Unit
            }

            6 -> {
                // Case 6 streams all bytes of the captured InputStream into the sink given as p1.
                val sink = p1 as BufferedSink
                // Writes the input stream into the receiving sink as Base64.
                (target as InputStream).source().buffer().use { source ->
                    Base64OutputStream(sink.outputStream(), 18).use { stream ->
                        stream.sink().use { source.readAll(it) }
                    }
                }
                return Unit
            }

            7 -> {
                // Case 7 maps a (position, key, label) triple to a checkbox row; target is the set
                // of currently selected keys.
                val (position, key, label) = p1 as Triple<Int, String, String>
                // The row is checked exactly when its key is in the set. Example: set {"a"} with
                // Triple(0, "a", "A") gives a checked row at 0; Triple(1, "b", "B") gives an
                // unchecked one.
                val checked = (target as Set<*>).contains(key)
                return CheckboxItem(position, label, checked, DefaultCheckboxStyle)
            }

            8 -> {
                // Case 8 returns the picked id to the caller of SinglePickerDialog.
                val pickedId = p1 as String
                // The id travels under "picked_data_id" in a bundle sent with the request key
                // "single_picker_dialog_request_key"; a listener must use both same strings to
                // receive it.
                val bundle = Dependencies.bundleOf(Pair("picked_data_id", pickedId))
                val dialog = target as SinglePickerDialog
                // The result is set before the dialog is dismissed, so it is delivered even though
                // the dialog then goes away.
                FragmentResults.setResult(bundle, dialog, "single_picker_dialog_request_key")
                dialog.dismiss()
                return Unit
            }

            9 -> {
                // Case 9 ignores p1 and returns the captured ScreenState, acting as a constant
                // supplier.
                return target as ScreenState
            }

            10 -> {
                // Case 10 builds AdReportErrorViewModel for ReportErrorsFragment from the
                // SavedStateHandle passed as p1.
                val savedStateHandle = p1 as SavedStateHandle
                val fragment = target as ReportErrorsFragment
                val context = fragment.requireContext()
                Dependencies.accountRepository(context)
                // The report API client is the root of a chain: api, then RemoteDataSource, then
                // CachedRepository, which feeds both RepositoryBinding and the second
                // RemoteDataSource.
                val api = ApiFactory.create(ReportApi::class.java, "create(...)")
                val dispatchers = DispatcherProvider(20)
                val dataSource = RemoteDataSource(api, dispatchers, 21)
                val repository = CachedRepository(dataSource, 18)
                val stringResources = StringResources(context)
                val formatter = ResourceFormatter(stringResources)
                val formatterDispatchers = DispatcherProvider(20)
                // The fragment's "extra_ad_id" and "extra_ad_rty" arguments are handed to
                // savedStateHandle.d with the keys "ad_id" and "ad_rty" before the view model is
                // built; getString returns null for a missing key, and that null is passed on.
                savedStateHandle.d(fragment.requireArguments().getString("extra_ad_id"), "ad_id")
                savedStateHandle.d(fragment.requireArguments().getString("extra_ad_rty"), "ad_rty")
                val accountRepository = Dependencies.accountRepository(context)
                val bindingDispatchers = DispatcherProvider(20)
                val binding = RepositoryBinding(repository, bindingDispatchers)
                // This second RemoteDataSource wraps the cached repository instead of the API, so
                // it shares the same cache as the binding.
                val blockedDataSource = RemoteDataSource(repository, 25)
                // MessagesMapper and MessageDateFormatter share one formatter and one
                // DispatcherProvider.
                val messagesMapper = MessagesMapper(formatter, formatterDispatchers)
                val dateFormatter = MessageDateFormatter(formatter, formatterDispatchers)
                return AdReportErrorViewModel(
                    accountRepository,
                    binding,
                    blockedDataSource,
                    messagesMapper,
                    dateFormatter,
                    savedStateHandle,
                )
            }

            11 -> {
                // Case 11 builds RegistrationViewModel; entry point and social user are optional
                // and become null when the fragment has no arguments or lacks the key.
                val savedStateHandle = p1 as SavedStateHandle
                val fragment = target as RegistrationFragment
                val context = fragment.requireContext()
                val arguments = fragment.arguments
                val entryPoint = if (arguments != null) {
                    BundleExt.parcelable(arguments, "entry_point", EntryPoint::class.java)
                } else {
                    null
                }
                DispatcherProvider(20)
                val linkConfig = Dependencies.linkConfig(context)
                val credentialsStore = Dependencies.credentialsStore(context)
                val assetReader = AssetReader(context, 5)
                val assets = context.assets
                val dispatchers = DispatcherProvider(20)
                // Country codes are read from the app assets through AssetReader; the one
                // CountryCodesRepository built here is shared by PhoneHelper, CombinedUseCase and
                // the view model.
                val dataSource = CountryCodesDataSource(assets, assetReader, dispatchers)
                val repositoryDispatchers = DispatcherProvider(20)
                val repositoryConfig = AppProvider.config()
                val countryCodesRepository = CountryCodesRepository(dataSource, repositoryDispatchers, repositoryConfig)
                // The entry point and the phone-registration flag from the app config are handed
                // to savedStateHandle.d under "ENTRY_POINT_KEY" and
                // "key_enable_phone_registration_step" before the view model is built.
                savedStateHandle.d(entryPoint, "ENTRY_POINT_KEY")
                savedStateHandle.d(
                    AppProvider.config().isPhoneRegistrationEnabled(),
                    "key_enable_phone_registration_step",
                )
                val arguments2 = fragment.arguments
                val socialUser = if (arguments2 != null) {
                    BundleExt.parcelable(arguments2, "social_user", SocialUser::class.java)
                } else {
                    null
                }
                // LoginDependencies is filled through its properties after construction, so both
                // values are set before the object reaches the view model.
                val loginDependencies = LoginDependencies()
                loginDependencies.linkConfig = linkConfig
                loginDependencies.credentialsStore = credentialsStore
                val errorReporter = Factories.errorReporter(context)
                val registrationConfig = AppProvider.config()
                val phoneHelper = PhoneHelper(countryCodesRepository)
                val useCaseConfig = AppProvider.config()
                val combinedUseCase = CombinedUseCase(countryCodesRepository, useCaseConfig)
                return RegistrationViewModel(
                    savedStateHandle,
                    socialUser,
                    loginDependencies,
                    errorReporter,
                    registrationConfig,
                    countryCodesRepository,
                    combinedUseCase,
                    phoneHelper,
                )
            }

            12 -> {
                // Case 12 renders one element for a collection's string form; an element that is
                // the collection itself becomes "(this Collection)", which stops endless
                // recursion, and a null element prints as "null" through Kotlin's Any?.toString.
                return if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            }

            13 -> {
                // Case 13 renders one map entry as key=value, replacing self-references with
                // "(this Map)" on either side.
                val entry = p1 as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                val key = entry.key
                val builder = StringBuilder()
                    .append(if (key === map) "(this Map)" else key.toString())
                    .append('=')
                val value = entry.value
                // Example: entry ("a", 1) gives "a=1"; an entry whose value is the map itself
                // gives "a=(this Map)". A null key or value prints as "null".
                return builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }

            14 -> {
                // Case 14 builds LocalitySearchViewModel; the SuggestionsLoader and the view model
                // share one locality repository and one DispatcherProvider.
                val savedStateHandle = p1 as SavedStateHandle
                val fragment = target as LocalitySearchFragment
                val context = fragment.requireContext()
                val pushManager = AppProvider.pushManager(context)
                val dispatchers = DispatcherProvider(20)
                val localityRepository = Repositories.localityRepository(context, dispatchers)
                val suggestionsLoader = SuggestionsLoader(localityRepository, dispatchers)
                val bundle = fragment.requireArguments()
                // "location_args" is mandatory and throws NullPointerException through !! if
                // absent; "city_suggestion" on the next line may be null.
                val location = BundleExt.parcelable(bundle, "location_args", Location::class.java)!!
                val bundle2 = fragment.requireArguments()
                val suggestion = BundleExt.parcelable(bundle2, "city_suggestion", LocalitySearchSuggestion::class.java)
                val arguments = fragment.arguments
                // Defaults when a flag is absent: urban_area_search false, is_new_search_args
                // true, is_from_edit_search false and is_from_search_input false.
                val urbanAreaSearch = arguments?.getBoolean("urban_area_search", false) ?: false
                val arguments2 = fragment.arguments
                val isNewSearch = arguments2?.getBoolean("is_new_search_args", true) ?: true
                val arguments3 = fragment.arguments
                val isFromEditSearch = arguments3?.getBoolean("is_from_edit_search", false) ?: false
                val arguments4 = fragment.arguments
                val isFromSearchInput = arguments4?.getBoolean("is_from_search_input", false) ?: false
                val title = fragment.getString(R.string.search_title)
                // The argument order here must match LocalitySearchViewModelArgs: isNewSearch
                // comes before urbanAreaSearch, the reverse of the order they are read in.
                val args = LocalitySearchViewModelArgs(
                    location,
                    suggestion,
                    isNewSearch,
                    urbanAreaSearch,
                    isFromEditSearch,
                    isFromSearchInput,
                    title,
                )
                val config = AppProvider.config()
                AppProvider.initAnalytics()
                val suggestionsSource = t1_2.u()
                val countriesConfig = t1_2.r(context)
                val helperConfig = t1_2.r(context)
                val localityHelper = LocalityHelper(helperConfig, 1)
                return LocalitySearchViewModel(
                    config,
                    suggestionsSource,
                    countriesConfig,
                    localityHelper,
                    suggestionsLoader,
                    localityRepository,
                    pushManager,
                    savedStateHandle,
                    args,
                )
            }

            15 -> {
                // Case 15 is a predicate whose state lives in the captured BooleanRef, shared by
                // every call made with that same ref.
                val ref = target as Ref.BooleanRef
                val result: Boolean
                // Only the first null is rejected: inputs null, "a", null give false, true, true,
                // because the flag flips once and never resets.
                if (!ref.element && p1 == null) {
                    ref.element = true
                    result = false
                } else {
                    result = true
                }
                return result
            }

            16 -> {
                // Case 16 builds ConsistencyViewModel from the fragment's mandatory
                // "arg_consistency" argument.
                val fragment = target as ConsistencyFragment
                val bundle = fragment.requireArguments()
                // A missing consistency argument throws UnsupportedOperationException with a
                // message instead of a bare NullPointerException.
                val consistency = BundleExt.parcelable(bundle, "arg_consistency", Consistency::class.java)
                    ?: throw UnsupportedOperationException("No consistency specified")
                val title = fragment.getString(R.string.consistency_title)
                return ConsistencyViewModel(consistency, title)
            }

            17 -> {
                // Case 17 looks up the group at index p1; Kotlin's MatchGroupCollection returns
                // null for a group that did not take part in the match.
                val index = p1 as Int
                return (target as MatchGroupCollection)[index]
            }

            18 -> {
                // Case 18 builds MessagingThreadDetailViewModel from the fragment's thread
                // argument and the messaging conditions string array.
                val fragment = target as MessagingFragment
                val context = fragment.requireContext()
                val accountRepository = Dependencies.accountRepository(context)
                val messagingService = MessagingServices.create(MessagingServices.defaultConfig())
                val arguments = fragment.arguments
                // requireNotNull throws IllegalArgumentException when the fragment has no
                // arguments or no "arg_thread", so a thread is required.
                val thread = requireNotNull(
                    if (arguments != null) {
                        BundleExt.parcelable(arguments, "arg_thread", MessagingThread::class.java)
                    } else {
                        null
                    },
                )
                val conditions = context.resources.getStringArray(R.array.messaging_conditions)
                // The binding pairs the messaging service created from the default config with the
                // account repository.
                val binding = RepositoryBinding(messagingService, accountRepository)
                return MessagingThreadDetailViewModel(binding, thread, conditions)
            }

            19 -> {
                // Case 19 is a failure listener: it passes the exception to the captured
                // TaskImpl's fail.
                val exception = p1 as Exception
                (target as TaskImpl).fail(exception)
                return Unit
            }

            20 -> {
                // Case 20 turns one map into a Phone on the agency; p1 that is not a map becomes
                // null through as? and is still handed to MapReader.
                val map = p1 as? Map<*, *>
                val type = MapReader.string("type", map)
                // "number" is mandatory: if MapReader returns null the !! throws
                // NullPointerException and no phone is added, while "type" and "key" may be null.
                val number = MapReader.string("number", map)!!
                val key = MapReader.string("key", map)
                (target as Agency).addPhone(Phone(type, number, key))
                return Unit
            }

            21 -> {
                // Case 21 builds DeeplinkViewModel for DeeplinkActivity, gathering push, flavor,
                // messaging, analytics and country configuration.
                val entry = p1 as ActivityEntry
                val activity = target as DeeplinkActivity
                val dataString = activity.intent.dataString
                // An intent without a data URI gives an empty string, so the view model always
                // gets a non-null link.
                val data = dataString ?: ""
                val application = AppProvider.application() as FenroRixApplication
                val config = AppProvider.config()
                val loggedIn = Dependencies.accountRepository(application).isLoggedIn()
                val defaultFlavor = DefaultFlavor
                // The flavor follows login state: signed-in users use SignedInFlavor, others
                // DefaultFlavor.
                val flavor = if (loggedIn) SignedInFlavor else defaultFlavor
                var flavorConfig = AppProvider.provider.flavorConfigs[flavor] as FlavorConfig?
                val emptyConfig = EmptyFlavorConfig
                // A flavor with no registered config falls back to EmptyFlavorConfig, so later
                // calls on flavorConfig never see null.
                if (flavorConfig == null) {
                    flavorConfig = emptyConfig
                }
                // PushManager exists only when push notifications are enabled in config; initPush
                // runs first, and the disabled case passes null to the view model.
                val pushManager = if (config.isPushNotificationsEnabled()) {
                    application.initPush()
                    // Each push provider is paired with its app id from config, and the manager
                    // also takes the primary and secondary links of the login-based flavor config.
                    val providers = mapOf(
                        PushProvider.GOOGLE to config.googleAppId(),
                        PushProvider.HUAWEI to config.huaweiAppId(),
                    )
                    PushManager(
                        application,
                        providers,
                        flavorConfig.primaryLinks(),
                        flavorConfig.secondaryLinks(),
                        DispatcherProvider(20),
                    )
                } else {
                    null
                }
                val linkConfig = (AppProvider.application() as FenroRixApplication).linkConfig()
                AppProvider.application()
                val handler: DeeplinkHandler = if (defaultFlavor.equals(defaultFlavor)) {
                    PhoneHelper(CollectionUseCase(activity, 1), 4)
                } else {
                    NoOpDeeplinkHandler
                }
                // The view model receives the default flavor's config, falling back to
                // EmptyFlavorConfig; the login-based config above only feeds PushManager.
                val defaultConfig = AppProvider.provider.flavorConfigs[defaultFlavor] as FlavorConfig?
                val resolvedConfig = defaultConfig ?: emptyConfig
                val singleton = entry.component.singleton
                val urlResolverRepository = singleton.urlResolverRepositoryProvider.get() as UrlResolverRepository
                AppProvider.application()
                val messagingService = singleton.messagingService()
                val messagingAccountRepository = singleton.accountRepository()
                val messagingUseCase = MessagingUseCase(
                    messagingService,
                    messagingAccountRepository,
                    DispatcherProvider(20),
                    25,
                )
                val applicationModule = singleton.applicationModule
                val hiltApplication = applicationModule.application
                val debugMeta = io.sentry.internal.debugmeta.c_2(hiltApplication)
                val accountRepository = singleton.accountRepository()
                val viewModelConfig = AppProvider.config()
                val analyticsClient = singleton.analyticsClientProvider.get() as AnalyticsClient
                val clientReport = io.sentry.clientreport.a_2(analyticsClient)
                val deeplinkAnalyticsClient = singleton.analyticsClientProvider.get() as AnalyticsClient
                val countriesRepositoryConfig = AppProvider.config()
                val context: Context = applicationModule.application
                val localeConfig = AppProvider.config()
                // The locale resolver combines the app config with a value derived from the
                // application context.
                val localeResolver = LocaleResolver(localeConfig, t1_2.q(context))
                val title = context.getString(R.string.language_title)
                val defaultLabel = context.getString(R.string.country_default)
                mapOf(
                    "IT" to defaultLabel,
                    "FR" to context.getString(R.string.country_france),
                    "CH" to context.getString(R.string.country_switzerland),
                    "SL" to context.getString(R.string.country_slovenia),
                    "MC" to context.getString(R.string.country_monaco),
                    "HR" to context.getString(R.string.country_croatia),
                    "BE" to defaultLabel,
                    "DE" to context.getString(R.string.country_germany),
                    "LU" to context.getString(R.string.country_luxembourg),
                )
                // The countries config takes the language title and two further strings from
                // resources; it and the locale resolver feed CountriesRepository.
                val countriesConfig = AppProvider.countriesConfig(
                    context,
                    title,
                    context.getString(R.string.switch_function_text),
                    context.getString(R.string.switch_function_text_2),
                )
                val countriesRepository = CountriesRepository(
                    countriesRepositoryConfig,
                    localeResolver,
                    null,
                    countriesConfig,
                    DispatcherProvider(20),
                )
                // The link entries are cast to List<Any> so they can be passed straight to the
                // view model.
                val entries = linkConfig.entries as List<Any>
                return DeeplinkViewModel(
                    data,
                    entries,
                    handler,
                    pushManager,
                    resolvedConfig,
                    app.search5.ValueHolder(urlResolverRepository as app.search5.UrlResolver),
                    messagingUseCase,
                    debugMeta,
                    accountRepository,
                    viewModelConfig,
                    clientReport,
                    deeplinkAnalyticsClient,
                    countriesRepository,
                )
            }

            22 -> {
                // Case 22 builds SelectLocalityViewModel for SelectLocalityFragment from optional
                // arguments and location services.
                val savedStateHandle = p1 as SavedStateHandle
                val fragment = target as SelectLocalityFragment
                val context = fragment.requireContext()
                val pushManager = AppProvider.pushManager(context)
                val dispatchers = DispatcherProvider(20)
                val metro = Location.Type.METRO
                val searchMode = fragment.getSearchMode()
                // Only search mode 9 restricts results to METRO: mode 9 gives METRO, while any
                // other mode or null gives no type filter.
                val type = if (searchMode == null || searchMode != 9) null else metro
                val arguments = fragment.arguments
                // "city_parent_id_args" and "location_args" are optional; without arguments both
                // are null.
                val parentCityId = arguments?.getString("city_parent_id_args")
                val arguments2 = fragment.arguments
                val location = if (arguments2 != null) {
                    BundleExt.parcelable(arguments2, "location_args", Location::class.java)
                } else {
                    null
                }
                val args = SelectLocalityArgs(location, type)
                val zoneMapper = ZoneMapper()
                val localityStrings = LocalityStrings(context)
                val searchUseCase = SearchUseCase(pushManager, dispatchers)
                val queryPushManager = AppProvider.pushManager(context)
                AppProvider.provider
                val helperDispatchers = DispatcherProvider(20)
                // The helper uses the first locale in the app context's configuration.
                val locale = ContextExt.configuration(AppProvider.appContext()).locales.get(0)
                val localityHelper = LocalityHelper(helperDispatchers, locale)
                val autocompleteEnabled = AppProvider.config().isAutocompleteEnabled()
                val querySearchMode = fragment.getSearchMode()
                // LocalityQuery is filled through five properties after construction, carrying the
                // push manager, helper, autocomplete flag, search mode and parent city id.
                val query = LocalityQuery()
                query.pushManager = queryPushManager
                query.localityHelper = localityHelper
                query.autocompleteEnabled = autocompleteEnabled
                query.searchMode = querySearchMode
                query.parentCityId = parentCityId
                val countriesConfig = t1_2.r(context)
                AppProvider.initLocation()
                // initLocation runs before the fused location client is created; the client and
                // the location permissions check together form the location use case.
                val locationClient = LocationServices.getFusedLocationProviderClient(context)
                val clientWrapper = LocationClientWrapper(locationClient, 12)
                val permissions = LocationPermissions(context, false)
                val locationUseCase = CombinedUseCase(clientWrapper, permissions, dispatchers)
                val recentSearchesUseCase = RecentSearchesUseCase(pushManager)
                val config = AppProvider.config()
                return SelectLocalityViewModel(
                    zoneMapper,
                    localityStrings,
                    searchUseCase,
                    query,
                    countriesConfig,
                    locationUseCase,
                    recentSearchesUseCase,
                    pushManager,
                    config,
                    savedStateHandle,
                    args,
                )
            }

            23 -> {
                // Case 23 handles a tap on a locality suggestion; nothing happens while the view
                // has no listener.
                val item = p1 as SuggestionItem
                val listener = (target as LocalitySearchesView).listener
                if (listener != null) {
                    val searchesListener = listener as LocalitySearchesListener
                    val suggestion = item.suggestion
                    val fragment = searchesListener.fragment
                    // A primary tap records LocalitySelectedEvent and converts the suggestion to a
                    // labelled Location; any other tap is passed to onSuggestionAction unchanged.
                    if (item.isPrimaryAction) {
                        val viewModel = fragment.viewModel
                        viewModel.tracker.track(LocalitySelectedEvent)
                        val location = suggestion.toLocation()
                        location.setLabel(suggestion.getLabel())
                        // A metro location is checked first, so a metro suggestion always becomes
                        // SelectMetroStation whatever its zone or city flags.
                        if (Location.Type.METRO == location.type) {
                            viewModel.onAction(SelectMetroStation(location, suggestion))
                        } else if (!suggestion.isZone() && !suggestion.isArea() || suggestion.isCity()) {
                            val label = suggestion.getLabel()
                            // Only suggestions with a non-empty label are saved as recent
                            // searches; the save runs in viewModelScope, and SelectLocation is
                            // dispatched without waiting for it.
                            if (label != null && label.length != 0) {
                                val converter = ValueConverter<Any?>(9)
                                viewModel.viewModelScope.launch(
                                    block = SaveRecentLocalityLambda(viewModel, suggestion, converter, null),
                                )
                            }
                            viewModel.onAction(SelectLocation(location))
                        } else {
                            viewModel.onAction(SelectZone(location, suggestion))
                        }
                    } else {
                        fragment.viewModel.onSuggestionAction(suggestion)
                    }
                }
                return Unit
            }

            24 -> {
                // Case 24 builds SelectLocalityActivityViewModel; the activity itself serves as
                // the Context for location services.
                val savedStateHandle = p1 as SavedStateHandle
                val dispatchers = DispatcherProvider(20)
                val context: Context = target as SelectLocalityActivity
                AppProvider.initLocation()
                val locationClient = LocationServices.getFusedLocationProviderClient(context)
                val clientWrapper = LocationClientWrapper(locationClient, 12)
                // The fused location client, wrapped, is given to LocalityHelper, while the push
                // manager is taken from the application context.
                val localityHelper = LocalityHelper(clientWrapper, 14)
                val applicationContext = context.applicationContext
                val pushManager = AppProvider.pushManager(applicationContext)
                AppProvider.initAnalytics()
                val geocodingMapper = GeocodingMapper(dispatchers)
                return SelectLocalityActivityViewModel(localityHelper, pushManager, geocodingMapper, savedStateHandle)
            }

            25 -> {
                // Case 25 builds ChatViewModel; every messaging use case shares one messaging
                // service, chosen by the fragment's messaging source, and one account repository.
                val fragment = target as ChatFragment
                val context = fragment.requireContext()
                val accountRepository = Dependencies.accountRepository(context)
                val messagingService = MessagingServices.forSource(fragment.messagingSource)
                val messagingUseCase = MessagingUseCase(messagingService, accountRepository)
                val messagesUseCase = MessagesUseCase(messagingService, accountRepository)
                val threadUseCase = ThreadUseCase(messagingService, accountRepository, false)
                val threadMessagesUseCase = MessagesUseCase(messagingService, accountRepository)
                val arguments = fragment.arguments
                // The thread argument is mandatory and throws IllegalArgumentException when
                // missing; the entry point below is optional and may be null.
                val thread = requireNotNull(
                    if (arguments != null) {
                        BundleExt.parcelable(arguments, "arg_thread", MessagingThread::class.java)
                    } else {
                        null
                    },
                )
                val urlResolverRepository = fragment.urlResolverRepository
                val arguments2 = fragment.arguments
                val entryPoint = if (arguments2 != null) {
                    BundleExt.parcelable(arguments2, "entry_point", EntryPoint::class.java)
                } else {
                    null
                }
                val dispatchers = DispatcherProvider(20)
                return ChatViewModel(
                    accountRepository,
                    threadMessagesUseCase,
                    thread,
                    urlResolverRepository,
                    messagingUseCase,
                    messagesUseCase,
                    threadUseCase,
                    entryPoint,
                    dispatchers,
                )
            }

            26 -> {
                // Case 26 maps an adapter position to the view type of the item there.
                val position = p1 as Int
                val item = (target as ChatPagingAdapter).getItemAt(position) as ChatListItem?
                val type: ChatItemType?
                if (item is ContentMessage) {
                    type = ChatItemType.MESSAGE
                } else {
                    val isSeparator = item is Separators
                    // Example: a Separators item holding a date separator and an UnreadSeparator
                    // returns UNREAD_SEPARATOR before the date check is reached.
                    if (isSeparator && (item as Separators).separators.any { it is UnreadSeparator }) {
                        return ChatItemType.UNREAD_SEPARATOR
                    }
                    type = if (isSeparator) {
                        ChatItemType.DATE_SEPARATOR
                    } else if (item is TemporaryMessages) {
                        ChatItemType.TEMP_MESSAGES
                    } else {
                        null
                    }
                }
                return type
            }

            27 -> {
                // Case 27 unblocks a user: true records the bottom-bar event, false the navigation
                // event, and either way the same UnblockUserLambda is launched in viewModelScope.
                val enabled = p1 as Boolean
                val viewModel = target as ChatViewModel
                if (enabled) {
                    viewModel.tracker.track(UnblockUserBottomMessagingEvent.instance)
                    viewModel.viewModelScope.launch(block = UnblockUserLambda(viewModel, null))
                } else {
                    viewModel.tracker.track(UnblockUserNavigationMessagingEvent.instance)
                    viewModel.viewModelScope.launch(block = UnblockUserLambda(viewModel, null))
                }
                return Unit
            }

            28 -> {
                // Case 28 configures a Json builder for the bridge, allowing unknown keys, default
                // values written out, array-style polymorphism and structured map keys.
                val builder = p1 as JsonBuilder
                builder.useArrayPolymorphism = true
                builder.ignoreUnknownKeys = true
                builder.encodeDefaults = true
                builder.allowStructuredMapKeys = true
                val config = target as BridgeConfig
                // The builder's module is replaced, not merged: it holds the bridge contextual
                // serializers plus everything in config.serializersModule.
                builder.serializersModule = SerializersModule {
                    // Callbacks get a serializer built from the bridge config, while throwables,
                    // longs, Flow and StateFlow get fixed serializers.
                    contextual(BridgeCallback::class, BridgeSerializers(config, 1))
                    contextual(Throwable::class, ThrowableSerializer)
                    contextual(Long::class, BridgeLongSerializer)
                    contextual(kotlinx.coroutines.flow.Flow::class, ValueConverter(21))
                    contextual(kotlinx.coroutines.flow.StateFlow::class, ValueConverter(22))
                    include(config.serializersModule)
                }
                return Unit
            }

            else -> {
                // The fallback branch declares the elements of a result descriptor; kotlinx
                // indices follow call order, so cancelCallback is 0, failure 1 and success 2.
                val descriptorBuilder = p1 as ClassSerialDescriptorBuilder
                descriptorBuilder.element("cancelCallback", CancelCallbackSerializer.descriptor)
                descriptorBuilder.element("failure", ThrowableSerializer.descriptor)
                // The success element uses the descriptor of the captured ResultSerializer's
                // success serializer, so each result type gets its own success shape.
                descriptorBuilder.element("success", (target as ResultSerializer).successSerializer.descriptor)
                return Unit
            }
        }
    }
}
