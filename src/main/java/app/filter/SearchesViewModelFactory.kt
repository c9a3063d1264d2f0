/*
 * One function object does two jobs, chosen by mode. In mode 0 it takes a SavedStateHandle and
 * assembles a SearchListViewModel, building its repository, helpers, use cases and search factory
 * from the fragment's application context and AppServiceLocator. In any other mode it takes a
 * ChipFilter, selects its key on the fragment's existing view model and returns Unit. Mode 0 reads
 * fragment.searchesArgs, so the arguments must be readable when it runs. Other modes read
 * fragment.viewModel, which must already be built.
 */
package app.filter

import ad.mapping.EnvironmentHelperHolder
import androidx.lifecycle.SavedStateHandle
import app.background.BackgroundSyncConfig
import app.core.ProfileHelper
import app.credentials.CredentialsStore
import app.delegate.BatchSizer
import app.factory.ChannelFactory
import app.helpers.ResultHelper
import app.search.SearchFactory
import app.search.filters.FilterItemMapper
import ui.filters.ChipFilter
import app.usecase.AppServiceLocator
import app.search8.UserSyncUseCase
import com.google.android.gms.internal.measurement.s1_2
import io.sentry.internal.debugmeta.c_2
import sensor.BundleUtils
import it.mivenia.android.presentation.l

/**
 * Mode 0 builds the [SearchListViewModel] for a saved state handle,
 * any other mode selects the clicked filter chip.
 */
class SearchesViewModelFactory(
    private val mode: Int,
    private val fragment: SearchesListFragment
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (mode) {
            0 -> {
                val savedStateHandle = value as SavedStateHandle
                // The application context is used rather than the fragment's own context.
                val appcontext = fragment.requireContext().applicationContext
                val chunkSize = 20
                // A single BatchSizer with a chunk size of 20 is shared by the repository and the
                // search factory.
                val batchSizer = BatchSizer(chunkSize)
                val repo = ChannelFactory.createSearchRepository(appcontext, batchSizer)
                val config = AppServiceLocator.getConfig()
                val resultHelper = BundleUtils.createResultHelper(appcontext)
                val appFlagsProvider = AppServiceLocator.provider.appFlagsProvider
                // searchListStatus serves twice: as the view model's status here and later as the
                // entry point given to BackgroundSyncConfig.
                val state = fragment.searchesArgs.searchListStatus
                val credentialsStore = CredentialsStore(appcontext)
                // Two ProfileHelper instances are built through different constructors: this one
                // from the repository and result helper, the later one from the context and
                // config.
                val profileHelper = ProfileHelper(repo, resultHelper, false)
                val userSyncUseCase = UserSyncUseCase(repo, resultHelper)
                val syncScheduler = BundleUtils.createSyncScheduler(appcontext)
                val adUseCase = ResultHelper.createAdUseCase(
                    resultHelper,
                    BundleUtils.createAdSettings(appcontext),
                    config,
                    repo,
                    true
                )
                // The provider is read again for the search factory; the earlier read supplies the
                // target that is cast for the view model.
                val _appFlagsProvider = AppServiceLocator.provider.appFlagsProvider
                val searchLoaderFactory = ChannelFactory.createSearchLoaderFactory(appcontext)
                val formatter = s1_2.l(appcontext)
                val environmentHelperHolder = EnvironmentHelperHolder(formatter)
                val searchComponentFactory = ResultHelper.createSearchComponentFactory(appcontext, null)
                val filterItemMapper = FilterItemMapper()
                val searchFactory = SearchFactory(
                    config,
                    _appFlagsProvider,
                    searchLoaderFactory,
                    environmentHelperHolder,
                    searchComponentFactory,
                    filterItemMapper,
                    batchSizer
                )
                val profileHelper2 = ProfileHelper(appcontext, config, false)
                val entryPoint = fragment.searchesArgs.searchListStatus

                SearchListViewModel(
                    savedStateHandle,
                    appFlagsProvider.target as c_2,
                    state,
                    credentialsStore,
                    repo,
                    profileHelper,
                    userSyncUseCase,
                    searchFactory,
                    profileHelper2,
                    adUseCase,
                    syncScheduler,
                    BackgroundSyncConfig(entryPoint)
                )
            }

            else -> {
                val filter = value as ChipFilter
                fragment.viewModel.selectFilter(filter.key)
                // The function type needs a non-null Any result, so the chip branch returns Unit.
                Unit
            }
        }
    }
}
