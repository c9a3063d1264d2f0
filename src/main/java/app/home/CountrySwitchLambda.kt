/*
 * Builds an AdDetailPresenter by hand from the view model's components and newly created helpers,
 * then runs it once over the view model's cards. The repository is assembled from BundleUtils
 * providers around the activity component returned by s1_2.o. viewModel.eventSink is passed where
 * a dispatchers provider is expected.
 */
package app.home

import androidx.fragment.app.FragmentActivity
import app.ads.presentation.AdDetailPresenter
import app.gallery.ImageLoader
import app.handlers.DispatchHandler
import app.navigation.ProfileAction
import app.usecase.AppServiceLocator
import app.usecase.Success
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.presentation.s
import dispatchers.DispatchersProvider
import location.LocationRepository
import sensor.BundleUtils
import k.TaggedDispatcher
import wrappers.ContextWrapper2

/**
 * Builds the ads use case, loads it with the current cards and, on success,
 * reports the country switch for [source] and sends the profile action.
 */
class CountrySwitchLambda(
    private val viewModel: HomeViewModel,
    private val fragment: FragmentActivity,
    private val source: String,
) {
    /**
     * Each call rebuilds the repository and use case, so nothing is cached between calls. When
     * loadAds returns anything but Success, the method returns without reporting the switch or
     * sending an action.
     */
    suspend operator fun invoke() {
        val activityComponent = s1_2.o(fragment)
        val context = viewModel.application
        val dispatchersProvider = viewModel.eventSink
        val repository = BundleUtils.provideRepository(
            BundleUtils.provideDatabase(context),
            context.contentResolver,
            BundleUtils.provideApi(context),
            BundleUtils.provideMapper(context),
            activityComponent,
            AppServiceLocator.provideConfig(),
            BundleUtils.providePreferences(context),
            T1_2.s(context),
            dispatchersProvider,
        )
        // Two component graphs feed the presenter. The singleton component supplies the
        // repositories, the tracker and the context for location and resources. The retained
        // component supplies gallery, tagging and the image loader's context.
        val viewModelComponent = viewModel.component.viewModelComponent
        val singletonComponent = viewModelComponent.singletonComponent
        val retainedSingletonComponent = viewModelComponent.retainedComponent.singletonComponent
        val applicationContext = singletonComponent.applicationContextModule.applicationContext
        // Each DispatchersProvider(20) is a separate instance, so the presenter and each helper
        // get their own.
        val useCase = AdDetailPresenter(
            singletonComponent.idUseCaseProvider.get(),
            singletonComponent.adsRepository(),
            repository,
            singletonComponent.userRepository(),
            ImageLoader(
                ContextWrapper2(retainedSingletonComponent.applicationContextModule.applicationContext),
                DispatchersProvider(20),
            ),
            DispatchHandler(retainedSingletonComponent.galleryProvider.get(), DispatchersProvider(20)),
            TaggedDispatcher(retainedSingletonComponent.taggingProvider.get(), DispatchersProvider(20)),
            singletonComponent.trackerProvider.get(),
            AppServiceLocator::onSwitchCountryAction,
            LocationRepository(applicationContext, DispatchersProvider(20)),
            AppServiceLocator.provideResources(applicationContext),
            DispatchersProvider(20),
        )
        val cards = viewModel.cardsSource.getCards()
        val result = useCase.loadAds(cards)
        if (result is Success<*>) {
            viewModel.countryHelper.onCountrySwitched(source)
            viewModel.sendAction(ProfileAction)
        }
    }
}
