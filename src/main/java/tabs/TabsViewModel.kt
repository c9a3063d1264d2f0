package tabs

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.settings.AdUseCase
import app.tabs.Extra
import app.tabs.TabsFactory
import app.tabs.TabsState
import app.tabs.TabsStateHolder
import app.tabs.TabsStateLambda
import app.tabs.WithTabs
import app.ui.model2.UserInfo
import app.di.AppComponent2
import components.GeneratedComponentOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/**
 * State of the tabs screen (saved ads and saved searches): the tabs it shows and its toolbar title,
 * built from the [Extra] the screen was opened with ([arguments] under "key_tabs_extra") and from
 * the current user's info, so the searches tab shows the user's unread notifications.
 */
class TabsViewModel(
    application: Application,
    arguments: Bundle?,
) : AndroidViewModel(application), TabsStateHolder {

    @Suppress("DEPRECATION")
    override val extra: Extra = requireNotNull(arguments?.getParcelable(KEY_TABS_EXTRA)) {
        "The tabs screen needs its extra under $KEY_TABS_EXTRA"
    }

    override val analytics: TabsFactory = TabsFactory()

    /** The user's info, from the application's singleton component. */
    private val adUseCase: AdUseCase =
        ((application as GeneratedComponentOwner).generatedComponent() as AppComponent2).provideFeatureRouter()

    /**
     * The screen's tabs and title, rebuilt whenever the user's info changes; the last state is
     * replayed to a new collector, such as the screen after a configuration change.
     */
    val selectedTab: Flow<TabsState> = adUseCase.userInfoFlow
        .map<UserInfo, TabsState> { userInfo -> TabsStateLambda(this).invoke(userInfo) }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(STOP_TIMEOUT_MILLIS), replay = 1)

    /** The toolbar title of the screen; null when the collection shown has no title of its own. */
    val title: Flow<CharSequence?> = selectedTab.map { state ->
        (state as? WithTabs)?.titleRes?.let { getApplication<Application>().getString(it) }
    }

    private companion object {
        const val KEY_TABS_EXTRA = "key_tabs_extra"

        /** How long the state keeps being built after the last collector stops. */
        const val STOP_TIMEOUT_MILLIS = 5_000L
    }
}
