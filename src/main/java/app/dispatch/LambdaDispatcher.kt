/*
 * Implements one function object whose invoke branches on an integer kind and casts the captured
 * site and the incoming argument to the types that branch expects. Many branches build a view
 * model from a SavedStateHandle or a factory, plus values read from a fragment bundle, an activity
 * intent or service locators. The other branches forward UI events, such as page changes, zoom
 * scale, text input and coworking actions, to state or listeners held by the site. Branch 5 builds
 * a new dispatcher of kind 6 with the sign-up request as its site, so one kind can hand its result
 * on to another. If the kind, the site type and the argument type do not match, the call fails
 * with ClassCastException at the first cast.
 */
package app.dispatch

import account.CallbackHolder
import account.ElementsModel
import account.LanguageSyncer
import account.RegistrationErrorHandler
import adinfo.AdInfo
import adinfo.MediaItem
import ads.AdsRepository
import agency.map.AgencyMapFragment
import agencymap.AgencyMapViewModel
import agencymodel.AgencyMapArgs
import alerts.SearchAlertUseCase
import android.content.res.TypedArray
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import application.BaseApplicationContract
import backgrounds.SlideshowBackgroundView
import com.google.android.gms.internal.measurement.s1_2
import com.fenrorix.android.FenroRixApplication
import core.CoreProvider
import coworking.CoworkingClickBinder
import coworking.CoworkingItemBinder
import coworkingactions.CoworkingAction
import app.analytics2.EntryPoint
import filterform.FormController
import filterform.FormControllerFactory
import filterform.FormControllerImpl
import filterform.FormField
import filterform.FormSection
import filtersdata.FiltersCounter
import filtersdata.FiltersRepository
import app.callbacks.FiltersArgs
import filtersscreen.FiltersFormFragment
import filtersscreen.FiltersViewModel
import filterwidgets.FilterCheckbox
import filterwidgets.FilterTextInput
import gallerydetail.GalleryFragment
import gallerydetail.GalleryListener
import gallery.GalleryViewModel2
import gallerydetail.OverlayAnimatorListener
import gallerydetail.PhotoListFragment
import gallerydetail.PhotoListViewModel
import helpers.AnimationHelper
import app.helpers.CountryHelper
import imagedetail.ImageDetailFragment
import imagedetail.ImageDetailViewModel
import injection.ActivityRetainedComponentImpl
import injection.AgencyMapViewModelFactory
import injection.FiltersViewModelFactory
import it.mivenia.android.R
import it.mivenia.android.ad.detail.domain.model.ImageTag
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.filters.presentation.FiltersActivity
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.media.gallery.GalleryActivity
import it.mivenia.android.media.gallery.GalleryView
import it.mivenia.android.media.presentation.MediaActivity
import it.mivenia.android.onboarding.presentation.OnBoardingActivity
import it.mivenia.android.profile.data.UserNotRegisteredError
import it.mivenia.android.search.data.entity.Search
import it.mivenia.android.widget.ListingViewMap
import it.mivenia.android.widget.OverFlowLayout
import it.mivenia.android.widget.TouchImageView
import app.ui.language.LanguageFragment
import app.ui.language.LanguageViewModel
import listscreen.ElementsFragment
import listscreen.ListScreenFragment
import listscreen.ListScreenModel
import listscreen.ListScreenViewModel
import localization.LanguageSettings
import locator.ApiClientProvider
import locator.ServiceLocator
import mapcards.CardsPageListener
import mapping.RegistrationMapper
import mediaviewer.MediaMapper
import ad.media.MediaViewModel
import navigation.Navigator
import pagerutils.PagerUtils
import photos.PhotosFragment
import remote.RemoteDataSource
import results.ResultsFragment
import results.ResultsViewModel
import scheduling.SchedulerProvider
import searching.SearchInteractor
import session.SessionState
import session.SessionToken
import settings.DeviceLocale
import settingsscreen.SettingsFragment
import settingsscreen.SettingsViewModel
import signup.SignUpRequest
import signupresult.SignUpResult
import signupresult.UserHolder
import tracking.EventTracker
import usecases.RepositoryUseCase
import utils.Utils
import webbridge.NoOpValueCallback
import java.util.Locale

/**
 * One [Function1] shared by many callbacks: [kind] picks the callback and [site] is the object
 * the callback captured.
 */
class LambdaDispatcher(val site: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each branch returns its result as Any?. Branches that only cause side effects return Unit.
     * Most branches cast arg and site before doing any work, so a wrong pair throws before any
     * state changes.
     */
    override operator fun invoke(arg: Any?): Any? {
        // Kinds 0 through 28 are matched explicitly, and any other value, including a negative
        // one, reaches the else branch.
        return when (kind) {
            0 -> {
                // The activity is used only as a source of its application context and the
                // settings store. The view model receives eleven collaborators in the order its
                // constructor declares them.
                val savedStateHandle = arg as SavedStateHandle
                val context = site as OnBoardingActivity
                val languageSettings = LanguageSettings(context.applicationContext, 5)
                val settingsStore = ServiceLocator.settingsStore(context)
                val consentStore = Utils.consentStore(context.applicationContext)
                val sentryHelper = io.sentry.internal.debugmeta.c_2(context.applicationContext)
                val remoteDataSource =
                    RemoteDataSource(ApiClientProvider(context.applicationContext), SchedulerProvider(20))
                // This cast throws unless the application object implements
                // BaseApplicationContract.
                val applicationContract = context.applicationContext as BaseApplicationContract
                val config = CoreProvider.config()
                val eventTracker = EventTracker(context.applicationContext)
                val navigator = Navigator(2)
                // This branch requires the provider held by CoreProvider to be a
                // FenroRixApplication, and any other provider throws ClassCastException here.
                val flavorConfig = (CoreProvider.provider as FenroRixApplication).flavorConfig()
                OnBoardingViewModel(
                    savedStateHandle,
                    languageSettings,
                    settingsStore,
                    consentStore,
                    sentryHelper,
                    remoteDataSource,
                    applicationContract,
                    config,
                    eventTracker,
                    navigator,
                    flavorConfig
                )
            }
            1 -> {
                // The agency map arguments must be in the fragment bundle under arg_agency_map. If
                // they are absent, requireNotNull throws IllegalArgumentException before any view
                // model is built.
                val factory = arg as AgencyMapViewModelFactory
                val arguments = (site as AgencyMapFragment).requireArguments()
                val agencyMap = requireNotNull(
                    r5.d_2.A(arguments, "arg_agency_map", AgencyMapArgs::class.java) as AgencyMapArgs?
                )
                factory.activityComponent.singletonComponent.javaClass
                // Runs before AgencyMapViewModel is constructed, so CoreProvider has been through
                // ensureInitialized by the time the view model exists.
                CoreProvider.ensureInitialized()
                AgencyMapViewModel(agencyMap)
            }
            2 -> {
                // The field argument is only type-checked, so the result is the section's current
                // value whichever field asks.
                arg as FormField
                (site as FormSection).value
            }
            3 -> {
                // The captured array itself is returned for any field, and the cast on arg only
                // checks its type.
                arg as FormField
                site as Array<LongProgression>
            }
            4 -> {
                // For a logged-in session, the target language comes from the country code: IT and
                // any unrecognised code give Italian, and ES gives Spanish. For example, with
                // country ES and device language it, the target es differs, so the setting is
                // written and the listener is notified.
                val loggedIn = (arg as SessionState).isLoggedIn()
                val syncer = site as LanguageSyncer
                if (loggedIn) {
                    val language = when (CountryHelper.countryCode()) {
                        "IT" -> Locale.ITALY.language
                        "ES" -> Locale("es").language
                        else -> Locale.ITALY.language
                    }
                    val languageSettings = syncer.languageSettings
                    // The comparison ignores case, so a device language that already matches skips
                    // both the settings write and the listener call.
                    if (!DeviceLocale.language().equals(language, ignoreCase = true)) {
                        languageSettings.setLanguage(language)
                        syncer.languageListener.onLanguageChanged(language)
                    }
                } else {
                    // A logged-out session resets the session handler with null and leaves the
                    // language as it is.
                    syncer.sessionHandler.update(null)
                }
                Unit
            }
            5 -> {
                // Registration is tried only when the handler allows it, the error is a
                // UserNotRegisteredError, and email, password and name all have text. Every other
                // case goes on to the final call with the original error.
                val error = arg as Throwable?
                val handler = site as RegistrationErrorHandler
                if (handler.canRegister) {
                    if (error!! is UserNotRegisteredError) {
                        val pending = handler.pendingRegistration
                        val credentials = pending.credentials
                        if (Utils.hasText(credentials.email) &&
                            Utils.hasText(credentials.password) &&
                            Utils.hasText(credentials.name)
                        ) {
                            // The mapped request becomes the site of a kind 6 dispatcher, so the
                            // token returned later is paired with the user built from this same
                            // request.
                            val request = RegistrationMapper.toRequest(pending)
                            val registration = handler.accountService.register(request)
                            val onRegistered = LambdaDispatcher(request, 6)
                            // Returns the chained registration result at once and skips the error
                            // call at the end of this branch.
                            return registration.e(CallbackHolder(onRegistered, 3))
                        }
                    }
                }
                Pm.h_2.b(error)
            }
            6 -> {
                // The token must be non-null, and a null token throws NullPointerException before
                // the result is built.
                val token = (arg as SessionToken?)!!
                val user = (site as SignUpRequest).toUser()
                SignUpResult(token, UserHolder(user))
            }
            7 -> {
                arg as SavedStateHandle
                // The saved state handle is ignored, and only the fragment's application context
                // is used to reach the settings store.
                val applicationContext = (site as SettingsFragment).requireContext().applicationContext
                SettingsViewModel(ServiceLocator.settingsStore(applicationContext))
            }
            8 -> {
                arg as SavedStateHandle
                // A new SchedulerProvider with the value 20 is created for each call. The same
                // construction is used by kinds 0, 10, 13 and 28.
                val schedulerProvider = SchedulerProvider(20)
                val fragment = site as ResultsFragment
                val repository = s1_2.n(fragment.requireContext(), schedulerProvider)
                ResultsViewModel(repository, fragment.resultsArgs())
            }
            9 -> {
                // The controller must be the FormControllerImpl implementation, or the cast below
                // throws. The fragment's selected values are applied to it, and Unit is returned.
                val controller = arg as FormController
                val values = (site as FiltersFormFragment).selectedValues()
                (controller as FormControllerImpl).applyValues(values)
                Unit
            }
            10 -> {
                // Search, location and entry point are optional intent extras and may be null. The
                // three boolean flags default to false when absent.
                val factory = arg as FiltersViewModelFactory
                val config = CoreProvider.config()
                val activity = site as FiltersActivity
                val search = p1.c_2.e(activity.intent, "search_args", Search::class.java) as Search?
                val location = p1.c_2.e(activity.intent, "location_args", Location::class.java) as Location?
                val editSearch = activity.intent.getBooleanExtra("edit_search_args", false)
                val fromSearchResults = activity.intent.getBooleanExtra("search_results_args", false)
                val fromSearchInput = activity.intent.getBooleanExtra("is_from_search_input", false)
                // This flag comes from the core config at call time, not from the intent.
                val featureEnabled = config.isFeatureEnabled()
                val entryPoint = p1.c_2.e(activity.intent, "entry_point", EntryPoint::class.java) as EntryPoint?
                val filtersArgs = FiltersArgs(
                    location,
                    search,
                    editSearch,
                    fromSearchResults,
                    fromSearchInput,
                    featureEnabled,
                    entryPoint
                )
                // Dependencies come from two graphs. The filters repository, the form controller
                // factory and the counter come from the activity component's singleton component.
                // The ads repository, API service, client report store and saved search store come
                // from the retained component's singleton component.
                val activityComponent = factory.activityComponent
                val singletonComponent = activityComponent.singletonComponent
                val filtersRepository = singletonComponent.filtersRepositoryProvider.get() as FiltersRepository
                val retainedComponent = activityComponent.activityRetainedComponent as ActivityRetainedComponentImpl
                val adsRepository = retainedComponent.singletonComponent.adsRepositoryProvider.get() as AdsRepository
                val adsUseCase = RepositoryUseCase(adsRepository)
                val retainedSingleton = retainedComponent.singletonComponent
                val apiService = retainedSingleton.apiService()
                val clientReportStore = retainedSingleton.clientReportStore()
                val searchInteractor = SearchInteractor(apiService, clientReportStore, SchedulerProvider(20), 6)
                val controllerFactory = singletonComponent.formControllerFactoryProvider.get() as FormControllerFactory
                // A new form controller is created from the factory for every view model built
                // here.
                val formController = controllerFactory.create()
                val savedSearchStore = retainedSingleton.savedSearchStore()
                val alertUseCase = SearchAlertUseCase(savedSearchStore, retainedSingleton.clientReportStore())
                val filtersCounter = singletonComponent.filtersCounterProvider.get() as FiltersCounter
                FiltersViewModel(
                    filtersRepository,
                    adsUseCase,
                    searchInteractor,
                    formController,
                    alertUseCase,
                    filtersCounter,
                    filtersArgs
                )
            }
            11 -> {
                arg as SavedStateHandle
                // The saved state handle is not used, and the view model gets its own
                // LanguageSettings built from the application context.
                val applicationContext = (site as LanguageFragment).requireContext().applicationContext!!
                LanguageViewModel(LanguageSettings(applicationContext, 5))
            }
            12 -> {
                arg as SavedStateHandle
                // Missing string lists become empty lists and missing ints default to 0, so an
                // empty bundle yields a gallery with no items that starts at position 0.
                val fragment = site as GalleryFragment
                val arguments = fragment.requireArguments()
                val adInfo = r5.d_2.A(arguments, "ad_info", AdInfo::class.java) as AdInfo?
                val items = arguments.getStringArrayList("items_args") ?: emptyList<String>()
                val thumbs = arguments.getStringArrayList("thumbs_args") ?: emptyList<String>()
                val labels = arguments.getStringArrayList("image_labels_args") ?: emptyList<String>()
                val tags = r5.d_2.B(arguments, "tags", ImageTag::class.java) as List<ImageTag?>? ?: emptyList()
                val startPosition = arguments.getInt("start_position_args", 0)
                val itemType = arguments.getInt("item_type_args", 0)
                // The placeholder reuses the localized features_default_heading string as its
                // label and is built once per call, so every null entry maps to the same instance.
                val placeholderLabel = fragment.getString(R.string.features_default_heading)
                val placeholderTag = ImageTag(null, placeholderLabel, emptyList(), false)
                // Missing tags fall back to the placeholder tag.
                val imageTags = tags.map { it ?: placeholderTag }
                // The constructor order differs from the order in which values are read from the
                // bundle: items, then item type, labels, tags and start position, with thumbs
                // last.
                GalleryViewModel2(
                    CoreProvider.config(),
                    adInfo,
                    items,
                    itemType,
                    labels,
                    imageTags,
                    startPosition,
                    thumbs
                )
            }
            13 -> {
                arg as SavedStateHandle
                // Ad info, labels and tags are read under keys different from those of kind 12,
                // while items_args is shared. The tag list is used as read, without any
                // placeholder substitution.
                val arguments = (site as PhotoListFragment).requireArguments()
                val adInfo = r5.d_2.A(arguments, "ad_info_arg", AdInfo::class.java) as AdInfo?
                val items = arguments.getStringArrayList("items_args") ?: emptyList<String>()
                val labels = arguments.getStringArrayList("images_labels_args") ?: emptyList<String>()
                val tags =
                    r5.d_2.B(arguments, "images_tags_args", ImageTag::class.java) as List<ImageTag>? ?: emptyList()
                val schedulerProvider = SchedulerProvider(20)
                PhotoListViewModel(schedulerProvider, adInfo, tags, items, labels)
            }
            14 -> {
                (site as GalleryView).showPage(arg as Int, true)
                Unit
            }
            15 -> {
                // A null script, or a null web view, means nothing is evaluated, and the branch
                // still returns Unit.
                val script = arg as String?
                if (script != null) {
                    (site as WebView?)?.evaluateJavascript(script, NoOpValueCallback())
                }
                Unit
            }
            16 -> {
                // The binder's item is read when the action arrives, so the callback receives
                // whatever item the binder holds at that moment.
                val action = arg as CoworkingAction
                val binder = site as CoworkingItemBinder
                val item = binder.item
                binder.onAction.invoke(action, item)
                Unit
            }
            17 -> {
                // The clicked ad is forwarded unchanged to the binder's click callback.
                val coworking = arg as Ad
                (site as CoworkingClickBinder).onCoworkingClick.invoke(coworking)
                Unit
            }
            // Returns true for any view other than the captured checkbox. The comparison uses
            // equals, which is an identity check for a View that does not override it.
            18 -> (arg as View) != (site as FilterCheckbox)
            19 -> {
                // The text state is updated before the optional listener runs, so a listener that
                // reads input.text sees the new value.
                val text = arg as String
                val input = site as FilterTextInput
                input.text.value = text
                input.onTextChangeListener?.invoke(text)
                Unit
            }
            20 -> {
                // Only a scale of exactly 1.0 counts as the default. Any other value, for example
                // 1.5 or 0.98, counts as zoomed.
                val scale = arg as Float
                val callback = (site as ZoomStateObserver).callback
                if (callback != null) {
                    val isDefaultScale = scale == 1.0f
                    val isZoomed = !isDefaultScale
                    val galleryView = callback.target as GalleryView
                    val runningAnimator = galleryView.overlayAnimator
                    // The listeners are removed before cancel, so the old OverlayAnimatorListener
                    // does not receive that animator's cancel or end callbacks. The new fade then
                    // starts from the header's current alpha.
                    if (runningAnimator != null && runningAnimator.isRunning) {
                        galleryView.overlayAnimator!!.removeAllListeners()
                        galleryView.overlayAnimator!!.cancel()
                    }
                    val binding = galleryView.binding
                    // Zooming disables pager swipes and fades the header and footer to 0, and
                    // returning to scale 1 re-enables swipes and fades them back to 1. Each new
                    // set is stored so that the next scale change can cancel it.
                    if (!isDefaultScale) {
                        binding.viewPager.isUserInputEnabled = false
                        val header = binding.header
                        val set = AnimationHelper.fade(listOf(header, binding.footer), header.alpha, 0.0f)
                        set.addListener(OverlayAnimatorListener(galleryView, 0))
                        set.start()
                        galleryView.overlayAnimator = set
                    } else {
                        binding.viewPager.isUserInputEnabled = true
                        val header = binding.header
                        val set = AnimationHelper.fade(listOf(header, binding.footer), header.alpha, 1.0f)
                        set.addListener(OverlayAnimatorListener(galleryView, 1))
                        set.start()
                        galleryView.overlayAnimator = set
                    }
                    // Each registered listener must be a GalleryActivity, or this cast throws. The
                    // value passed to the action bar is true only at the default scale.
                    for (listener in galleryView.listeners as ArrayList<GalleryListener>) {
                        (listener as GalleryActivity).supportActionBar?.q(!isZoomed)
                    }
                }
                Unit
            }
            21 -> {
                // The indicator is updated on every call. The card callback runs only when the
                // page differs from the stored selectedIndex, the pager reports a current position
                // and the adapter has a card there. For example, with selectedIndex 2, page 3
                // fires onCardSelected(card, 3), while a second call with page 3 only reselects
                // the indicator.
                val page = arg as Int
                val mapView = site as ListingViewMap
                mapView.binding.indicator.select(page)
                if (mapView.selectedIndex != page) {
                    val pageListener = mapView.pageListener
                    if (pageListener != null) {
                        val cardsListener = pageListener as CardsPageListener
                        // The card is looked up at the position reported by PagerUtils for the
                        // cards listener, not at the page argument.
                        val position = PagerUtils.currentPosition(cardsListener)
                        if (position != null) {
                            val adapter = cardsListener.adapter
                            val card = adapter.getItem(position.toInt())
                            if (card != null) {
                                adapter.onCardSelected.invoke(card, page)
                            }
                        }
                    }
                }
                // Assigned last, so the comparison above still sees the previous index.
                mapView.selectedIndex = page
                Unit
            }
            // Returns whatever fitsChild reports for this layout and the given child view.
            22 -> OverFlowLayout.fitsChild(site as OverFlowLayout, arg as View)
            23 -> {
                val scale = arg as Float
                (site as TouchImageView).onScaleImageListener?.invoke(scale)
                Unit
            }
            24 -> {
                arg as SavedStateHandle
                val activity = site as MediaActivity
                // Media items and start position are read from the activity's holders once, at
                // creation. The start position may be any Number and is converted to Int.
                val adInfo = activity.adInfo
                val mediaItems = activity.mediaItems.value as List<MediaItem>
                val startPosition = (activity.startPosition.value as Number).toInt()
                MediaViewModel(adInfo, mediaItems, startPosition, MediaMapper())
            }
            25 -> {
                // The id array is replaced with a new one sized to the TypedArray. An index that
                // holds no resource gets 0, the default passed to getResourceId.
                val array = arg as TypedArray
                val view = site as SlideshowBackgroundView
                view.backgroundDrawableResIds = IntArray(array.length())
                val length = array.length()
                for (index in 0 until length) {
                    view.backgroundDrawableResIds[index] = array.getResourceId(index, 0)
                }
                // When reverseOrder is set, the ids are reversed in place, so ids loaded as 10,
                // 20, 30 end up as 30, 20, 10.
                if (view.reverseOrder) {
                    view.backgroundDrawableResIds.reverse()
                }
                Unit
            }
            26 -> {
                arg as SavedStateHandle
                val fragment = site as ImageDetailFragment
                // ad_info and image_url are required, and a missing bundle or key throws
                // IllegalArgumentException. The tag may be null.
                val adInfo = requireNotNull(
                    fragment.arguments?.let { r5.d_2.A(it, "ad_info", AdInfo::class.java) as AdInfo? }
                )
                val imageUrl = requireNotNull(fragment.arguments?.getString("image_url"))
                val tag = fragment.arguments?.getString("tag")
                ImageDetailViewModel(adInfo, imageUrl, tag)
            }
            27 -> {
                arg as SavedStateHandle
                // Uses the same keys and defaults as kind 12 but passes no ad info and an empty
                // tag list.
                val arguments = (site as PhotosFragment).requireArguments()
                val items = arguments.getStringArrayList("items_args") ?: emptyList<String>()
                val thumbs = arguments.getStringArrayList("thumbs_args") ?: emptyList<String>()
                val labels = arguments.getStringArrayList("image_labels_args") ?: emptyList<String>()
                val startPosition = arguments.getInt("start_position_args", 0)
                val itemType = arguments.getInt("item_type_args", 0)
                GalleryViewModel2(
                    CoreProvider.config(),
                    null,
                    items,
                    itemType,
                    labels,
                    emptyList<ImageTag>(),
                    startPosition,
                    thumbs
                )
            }
            28 -> {
                // The handle is bound to the fragment before the model is built. The same handle
                // then goes to both the model and the view model.
                val savedStateHandle = arg as SavedStateHandle
                val fragment = site as ListScreenFragment
                fragment.bindSavedState(savedStateHandle)
                val schedulerProvider = SchedulerProvider(20)
                val config = CoreProvider.config()
                val repository = s1_2.n(fragment.requireContext(), schedulerProvider)
                val useCase = RepositoryUseCase(repository)
                val application = fragment.requireActivity().application
                // The form controller factory is obtained from the service locator with null as
                // its second argument.
                val controllerFactory = ServiceLocator.formControllerFactory(fragment.requireContext(), null)
                val model = ListScreenModel(application, useCase, config, controllerFactory, savedStateHandle)
                ListScreenViewModel(savedStateHandle, model)
            }
            else -> {
                val savedStateHandle = arg as SavedStateHandle
                val fragment = site as ElementsFragment
                // As in kind 28, the handle is bound to the fragment before the model is
                // assembled.
                fragment.bindSavedState(savedStateHandle)
                val application = fragment.requireActivity().application
                val model = ElementsModel()
                model.application = application
                // Elements saved under elements_1 are restored, and an absent entry gives an empty
                // list.
                val elements = savedStateHandle.get<List<Any?>>("elements_1")
                model.elements = elements ?: emptyList()
                // Loading starts from false and selection from null. model.selection is built from
                // the same object that is assigned to mutableSelection.
                val loadingFlow = bm.u_2.c(false)
                model.loading = bm.k0_2(loadingFlow)
                val selectionFlow = bm.u_2.c(null)
                model.mutableSelection = selectionFlow
                model.selection = bm.k0_2(selectionFlow)
                ListScreenViewModel(savedStateHandle, model)
            }
        }
    }
}
