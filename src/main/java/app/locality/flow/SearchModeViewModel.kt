package app.locality.flow

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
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
) : LocalityViewModel((contextHolder.first as Context).applicationContext as Application, SavedStateHandle())
