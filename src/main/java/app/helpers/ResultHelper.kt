package app.helpers

import android.content.Context
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.LifecycleOwner
import app.config.AppConfig
import app.settings.AdUseCase
import app.store.SearchStore
import app.login2.UserManager
import io.sentry.clientreport.a_2
import it.mivenia.android.search.data.entity.Search
import it.mivenia.android.widget.LoadingButton
import search.repository.SearchRepository
import search.save.SaveButtonObserver
import search2.SearchComponentFactory

/**
 * The builders of the saved-search screens (the save button, the search components, the ad
 * settings of the saved searches) and the clear icon, under the names these screens call them by;
 * each is the one of [app.support.ResultHelper].
 */
object ResultHelper {

    /** The clear-text icon of text fields: a filled circle with a cross. */
    @JvmStatic
    fun getClearIcon(): ImageVector = app.support.ResultHelper.getCrossCircleIcon()

    /**
     * The save button of a search's results; null when saving searches is off in [config] or
     * there is no [search].
     */
    @JvmStatic
    fun create(
        lifecycle: LifecycleOwner,
        search: Search?,
        config: AppConfig,
        store: SearchStore,
        components: SearchComponentFactory,
        button: LoadingButton,
        onSaved: Function1<Any?, Unit>,
    ): SaveButtonObserver? =
        app.support.ResultHelper.createSearchPresenter(lifecycle, search, config, store, components, button, onSaved)

    /**
     * The save button of a search's results, with the searches of [repository]'s web service;
     * [onSaved] gets the saved search's filters. Unit when saving searches is off in [config] or
     * there is no [search].
     */
    @JvmStatic
    fun create(
        lifecycle: LifecycleOwner,
        search: Search?,
        config: AppConfig,
        repository: ad2.AdRepository,
        components: SearchComponentFactory,
        button: LoadingButton,
        onSaved: (Any?) -> Any?,
    ): Any = create(lifecycle, search, config, repository.networkDataSource, components, button) { onSaved(it) } ?: Unit

    /** The search components of [context], in the language [languageTag] (the default one when null). */
    @JvmStatic
    fun fromContext(context: Context, languageTag: String?): SearchComponentFactory =
        app.support.ResultHelper.createContactPresenter(context, languageTag)

    /** Same as [fromContext]. */
    @JvmStatic
    fun createSearchComponentFactory(context: Context, languageTag: String?): SearchComponentFactory =
        fromContext(context, languageTag)

    /** The ad settings of the saved searches' user, read through [repository]; see [app.support.ResultHelper.createSamplingTransport]. */
    @JvmStatic
    fun createAdUseCase(
        clientReport: a_2,
        userManager: UserManager,
        config: AppConfig,
        repository: SearchRepository,
        fastMode: Boolean,
    ): AdUseCase = app.support.ResultHelper.createSamplingTransport(clientReport, userManager, config, repository, fastMode)
}
