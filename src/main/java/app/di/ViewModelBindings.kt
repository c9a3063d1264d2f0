package app.di

import android.preference.PreferenceManager
import it.mivenia.android.presentation.n
import javax.inject.Provider

/**
 * What the view-model component ([HomeScreenComponent]) builds for each id of its providers: the
 * assisted factories its view models' creation callbacks are handed (the deeplink, agency map,
 * drawing, travel times, collection name, agency detail, location picker, filters, feedback and add-to-collections screens'); the ids of view models not named in the
 * factory's key set hand out their provider.
 */
internal object ViewModelBindings {

    @JvmStatic
    fun build(component: HomeScreenComponent, provider: ServiceProvider): Any {
        val appModule = component.appModule
        return when (provider.id) {
            4 -> ActivityEntry(EntryComponent(appModule.appSingletons, ViewModelComponent(appModule.appSingletons, component.lifecycleOwner)))
            5 -> injection.AgencyMapViewModelFactory(injection.AgencyMapViewModelFactory.ActivityComponent(appModule))
            6 -> {
                val singleton = di.SingletonComponent(di.SingletonComponent.ApplicationModule(appModule.appModule.application))
                di.LocalityViewModelFactory(di.ComponentEntry(singleton, di.ViewModelComponent(singleton, component.lifecycleOwner)))
            }
            10 -> {
                val singleton = di.SingletonComponent(di.SingletonComponent.ApplicationModule(appModule.appModule.application))
                di.LocalityListViewModelFactory(di.ComponentEntry(singleton, di.ViewModelComponent(singleton, component.lifecycleOwner)))
            }
            7 -> FragmentEntry(EntryComponent(appModule.appSingletons, ViewModelComponent(appModule.appSingletons, component.lifecycleOwner)))
            8 -> SettingsModule(provider)
            9 -> locationPickerFactory(appModule, component.lifecycleOwner)
            11 -> filtersFactory(appModule)
            12 -> ads.list.ModifyUserCollectionsViewModel.Factory { arguments -> modifyUserCollectionsViewModel(appModule, arguments!!) }
            15 -> app.feedback.SendFeedbackViewModelFactory { isFeedbackTypeEnabled -> sendFeedbackViewModel(appModule, isFeedbackTypeEnabled) }
            else -> provider
        }
    }

    /** The location picker's view model over the saved state, the geocoder and the recent addresses kept on the device. */
    private fun locationPickerFactory(appModule: AppComponent2, savedStateHandle: androidx.lifecycle.SavedStateHandle) =
        object : app.mapdraw2.LocationPickerViewModelFactory {
            override fun create(userLocationText: app.mapdraw2.StringRes, locationType: it.mivenia.android.geo.locality.domain.model.Location.Type): app.mapdraw2.LocationPickerViewModel {
                val application = appModule.appModule.application
                val storage = address.repository.SharedPreferencesAddressStorage(
                    PreferenceManager.getDefaultSharedPreferences(application),
                    appcontext.ContextRepository(application, 0),
                    app.json.GsonHolder.gson,
                )
                val addresses = address.repository.AddressRepositoryImpl(
                    app.geocoding.GeocoderRepository(app.usecase.AppServiceLocator.createGeocoderHelper(), app.delegate.BatchSizer(20)),
                    address.repository.AddressDiskDataSource(address.repository.VersionedAddressStorage(storage), app.delegate.BatchSizer(20)),
                )
                return app.mapdraw2.LocationPickerViewModel(savedStateHandle, addresses, userLocationText, locationType)
            }
        }

    /**
     * The feedback form's view model: the ads kept on the device (dropped once the feedback is
     * sent), the sender of the form to the feedback API, the signed-in user and the account's
     * consents; the form offers its feedback types and an attachment when [isFeedbackTypeEnabled].
     */
    private fun sendFeedbackViewModel(appModule: AppComponent2, isFeedbackTypeEnabled: Boolean): app.feedback.SendFeedbackViewModel {
        val application = appModule.appModule.application
        val feedbackApi = app.helpers.ApiClients.instance.getApiRetrofit().create(app.feedback.api.FeedbackApi::class.java)
        return app.feedback.SendFeedbackViewModel(
            app.shared.TypedHelper(application, com.google.android.gms.internal.measurement.s1_2.n(application, app.delegate.BatchSizer(20))),
            app.handlers.FeatureMapper(18),
            app.handlers.DispatchHandler(feedback.FeedbackDataSource(feedbackApi)),
            appModule.provideRepository(),
            sensor.BundleUtils.profileData(application),
            isFeedbackTypeEnabled,
        )
    }

    /**
     * The add-to-collections sheet's view model for the ad of "selected_ad_id_arg", opened from
     * "entry_point_arg": the signed-in user's collections, and the ad's links to them, added and
     * removed on the server and then on the device.
     */
    private fun modifyUserCollectionsViewModel(appModule: AppComponent2, arguments: android.os.Bundle): ads.list.ModifyUserCollectionsViewModel {
        val user = appModule.provideFeatureRouter()
        val links = renvelio.RenveLioCollectionAdDetailCrossRef(
            appModule.appSingletons.pageRepositoryProvider.get() as app.continuations.PageRepository,
            app.helpers.ApiClients.retrofit().create(collections.RenveLioCollectionAdDetailCrossRefService::class.java),
        )
        val userSource = object : renvelio.RenveLioSource {
            override suspend fun requireUser() = user.getUserInfo()
        }
        return ads.list.ModifyUserCollectionsViewModel(
            arguments.getString("selected_ad_id_arg")!!,
            app.util.BundleExt.parcelable(arguments, "entry_point_arg", app.analytics2.EntryPoint::class.java)!!,
            app.core.TaskWrapper(0, user, links),
            app.core.FilterCheckRepositories(userSource, links),
            appModule.appSingletons.renveLioRepositoryProvider.get() as app.continuations.RenveLioRepository,
            com.google.android.gms.internal.measurement.s1_2.n(appModule.appModule.application, app.delegate.BatchSizer(20)),
            user,
        )
    }

    /** The filters screen's factory: the filters' rows, form and counter, the ads, the saved searches and the client report. */
    private fun filtersFactory(appModule: AppComponent2): injection.FiltersViewModelFactory {
        val application = appModule.appModule.application
        val singletonComponent = injection.FiltersViewModelFactory.SingletonComponent(
            Provider { app.search.filters.FilterItemMapper() },
            Provider { locator.ServiceLocator.formControllerFactory(application, com.google.android.gms.internal.measurement.t1_2.q(application)) },
            appModule.filterRouteMapperProvider,
        )
        val retainedComponent = injection.ActivityRetainedComponentImpl(
            injection.ActivityRetainedComponentImpl.SingletonComponent(
                Provider { core.provideAdsRepository(application) },
                appModule.provideSyncService(),
                appModule.provideClientReport(),
                appModule.provideSyncService(),
            )
        )
        return injection.FiltersViewModelFactory(injection.FiltersViewModelFactory.ActivityComponent(singletonComponent, retainedComponent))
    }
}
