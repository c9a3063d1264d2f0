package app.locality.flow

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.ProfileHelper
import app.delegate.BatchSizer
import app.di.getInstance
import app.di.userDao
import common.ValueHolder
import it.mivenia.android.database.MiveniaDb
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import common.Composite
import common.Holder
import config.ScreenConfig

/**
 * The search-mode screen's view model as the locality flow builds it: the search modes of
 * [LocalityViewModel], with the settings ([settings]), the local and remote sources of the recent
 * searches ([sources], also in [remoteSources]) and the screen set-up ([config]: whether the recent
 * searches are shown). [contextHolder] holds the context (first) and the feature settings (second);
 * the application is taken from that context.
 */
class SearchModeViewModel(
    val settings: Composite,
    val sources: Holder,
    val remoteSources: io.sentry.internal.debugmeta.c_2,
    val config: ScreenConfig,
    val contextHolder: Holder,
) : LocalityViewModel((contextHolder.first as Context).applicationContext as Application, SavedStateHandle()) {

    /**
     * The carousel: the signed-in user's recent searches (status 2), the last run first, as the
     * home screen's card lists them, while [config] shows them; hidden while there are none.
     */
    override val carouselState: StateFlow<CarouselState> = ValueHolder.searchesFlow(ValueHolder(ProfileHelper(
        app.factory.ChannelFactory.createSearchRepository(getApplication<Application>(), BatchSizer(20)),
        io.sentry.clientreport.a_2(MiveniaDb.getInstance(getApplication<Application>()).userDao()), false), null), ValueHolder.RECENT, 4)
        .map { searches -> if (config.enabled && searches.isNotEmpty()) CarouselVisible(searches, true) else CarouselHidden }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CarouselHidden)
}
