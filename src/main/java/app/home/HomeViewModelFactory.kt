package app.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.delegate.BatchSizer
import app.di.AppComponent2
import app.settings.AdUseCase
import app.ui.model2.UserInfo
import app.usecase.AppServiceLocator
import com.fenrorix.android.Hilt_FenroRixApplication
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.t1_2
import app.di.getInstance
import app.di.userDao
import it.mivenia.android.database.MiveniaDb
import it.mivenia.android.flags.FeatureConfig
import it.mivenia.android.flags.HomeSection
import it.mivenia.android.presentation.n

/**
 * Builds the home screen's view model for [fragment] from the project's constructors, as the
 * application's graph would: the configuration is the app's, the repositories are those of the
 * application's context, the user comes from the application component's user info, and the syncs
 * are those of the home graph ([HomeComponent]). It builds no other view model.
 */
class HomeViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        require(modelClass == HomeViewModel::class.java) { "Not the home view model: ${modelClass.name}" }
        val activity = fragment.requireActivity()
        val application = activity.application as Hilt_FenroRixApplication
        val appConfig = AppServiceLocator.getConfig()
        val userTable = io.sentry.clientreport.a_2(MiveniaDb.getInstance(application).userDao())
        val appComponent = application.generatedComponent() as AppComponent2
        return HomeViewModel(
            application,
            config.DefaultAppConfiguration(appConfig),
            data.HomeTracker(),
            s1_2.n(activity, limits.PageLimit(0)),
            routing.Navigator(),
            app.cache.Preferences(work.WorkScheduler.getInstance(activity), com.google.gson.Gson()),
            app.helpers.CountryHelper(application),
            localities.LocalityRepository(
                appConfig,
                app.locality.recent.RecentSuggestionHandler(appConfig, t1_2.q(application)),
                null,
                t1_2.r(application),
                BatchSizer(20),
            ),
            domain.SwitchCountryUseCaseFactory(),
            data.FavoritesRepository(),
            searchdata.SearchRepository(application),
            UserCards(appComponent.provideFeatureRouter()),
            location.LocationProvider(application),
            domain.ShortcutsConfig(appConfig),
            ConfiguredSections,
            common.CompositeDelegate(),
            common.ValueHolder(app.core.ProfileHelper(app.factory.ChannelFactory.createSearchRepository(application, BatchSizer(20)), userTable, false), null),
            common.ValueHolder(null, userTable),
            io.sentry.internal.debugmeta.c_2(0, null, userTable),
            HomeComponent.of(application).viewModelComponent.singletonComponent.trackerProvider.get(),
            session.SessionSource(),
            common.ValueHolder(app.core.ProfileHelper(application, appConfig, false), null),
            retry.RetryPolicy(20),
        ) as T
    }

    /** The user the home cards are for: the current user's info, once there is one. */
    private class UserCards(private val userInfo: AdUseCase) : feed.CardsSource {
        override suspend fun getUser(): UserInfo = userInfo.getUserInfo()

        override suspend fun getCards(): UserInfo = userInfo.getUserInfo()
    }

    /** No remote configuration names the home sections here, so the home shows its defaults. */
    private object ConfiguredSections : FeatureConfig {
        override fun homeSections(): List<HomeSection> = emptyList()
    }
}
