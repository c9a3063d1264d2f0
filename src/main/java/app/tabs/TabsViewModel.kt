/*
 * Keeps the tab list and the selected tab position in a SavedStateHandle. It combines them with
 * user info into the screen state, marking which item is selected and whether the Searches badge
 * shows. Selecting a tab first sends an analytics event for the tab's kind and status, then saves
 * the new position, which makes the combined state emit again. One-off navigation requests go out
 * through a buffered channel that the screen collects.
 */
package app.tabs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EntryPoint
import app.flow.stateInDefault
import app.handlers.FeatureMapper
import app.listing.state.AdsItem
import app.listing.state.SearchesItem
import app.listing.state.TabItem
import app.listing.state.TabStatus.PushDenied
import app.listing.state.TabStatus.PushPermitted
import app.logging2.logFull
import app.main.RouteViewModel
import app.search4.RecentSearchesClickedEvent
import app.search4.SavedSearchesClickedEvent
import app.settings.AdUseCase
import ad.detail2.OpenRenveLioSectionEvent
import ad.detail2.RecentAdsClickedEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

internal class TabsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val analytics: FeatureMapper,
    adUseCase: AdUseCase,
    tabs: ArrayList<TabItem>
) : RouteViewModel() {

    /**
     * Starts at the position of the first selected item in the given tabs, else at 0 with a log
     * line; for example, [Ads at 0, Searches at 1 selected] gives 1. A value already in the handle
     * wins.
     */
    internal val selectedTab = savedStateHandle.getStateFlow(
        key = KEY_SELECTED_TAB,
        initialValue = tabs
            .find(TabItem::isSelectedItem)
            ?.position
            ?: run {
                logFull("TabsViewModel", "Selection was not provided as arguments")
                0
            }
    )

    /**
     * Buffered, so navigateToListing never suspends; effects wait here until the screen collects
     * them.
     */
    private val mutableEffects = Channel<TabsEffect?>(Channel.BUFFERED)

    /** The one-off actions for the screen, each handed to the screen once. */
    internal val effects: Flow<TabsEffect?> = mutableEffects.receiveAsFlow()

    private val tabsFlow = savedStateHandle.getStateFlow(
        key = KEY_TABS,
        initialValue = tabs
    )

    /**
     * Rebuilds every item whenever user info, tabs or the selected position change: isSelected is
     * true only where the item's position equals the selected one. Until the first combined value
     * arrives, the state holds the tabs as passed in.
     */
    internal val uiState = combine(
        flow = adUseCase.userInfoFlow,
        flow2 = tabsFlow,
        flow3 = selectedTab,
        transform = { user, tabItems, selectedTab ->
            TabsUiState(
                tabItems.map {
                    when (it) {
                        is AdsItem -> {
                            AdsItem(
                                status = it.status,
                                isSelected = it.position == selectedTab,
                                isBadgeVisible = it.isBadgeVisible
                            )
                        }
                        is SearchesItem -> {
                            // The Searches badge shows only when the user has an unread push count
                            // of any value and the tab's status is PushPermitted; Ads items keep
                            // their own badge flag.
                            SearchesItem(
                                status = it.status,
                                searchesFilter = it.searchesFilter,
                                isBadgeVisible = user
                                    .unreadNotificationPushCount != null
                                        && it.status == PushPermitted,
                                isSelected = it.position == selectedTab
                            )
                        }
                    }
                }
            )
        }
    )
        .stateInDefault(
            viewModelScope = viewModelScope,
            init = TabsUiState(tabItems = tabs)
        )

    /**
     * Returns at once for the position already selected, so no event is tracked twice. Otherwise
     * it tracks first, then saves the position, which emits selectedTab and a new uiState.
     */
    internal fun selectTab(position: Int, entryPoint: EntryPoint?) {
        if (selectedTab.value == position) return

        navigateToTab(position, entryPoint)

        savedStateHandle[KEY_SELECTED_TAB] = position
    }

    /**
     * Throws for a position outside the saved tab list. A missing entry point defaults to
     * SavedSearches for Ads and RenveLio for Searches.
     */
    internal fun navigateToTab(position: Int, entryPoint: EntryPoint?) {
        when (val tab = tabsFlow.value[position]) {
            is AdsItem -> {
                when (tab.status) {
                    PushDenied -> analytics.trackEvent(RecentAdsClickedEvent.instance)

                    PushPermitted -> analytics.trackEvent(
                        OpenRenveLioSectionEvent(entryPoint = entryPoint ?: EntryPoint.SavedSearches)
                    )
                }
            }

            is SearchesItem -> {
                when (tab.status) {
                    PushDenied -> analytics.trackEvent(RecentSearchesClickedEvent.INSTANCE)

                    PushPermitted -> analytics.trackEvent(
                        SavedSearchesClickedEvent(entryPoint = entryPoint ?: EntryPoint.RenveLio)
                    )
                }
            }
        }
    }

    /** Asks the screen to show the listing tab at [position]; see [TabsEffect.NavigateToListing]. */
    internal fun navigateToListing(position: Int, entryPoint: EntryPoint?, isMyAds: Boolean, viaEvent: Boolean) {
        // trySend never suspends; the effect reaches the screen's renderEffects collector.
        mutableEffects.trySend(TabsEffect.NavigateToListing(position, entryPoint, isMyAds, viaEvent))
    }

    private companion object {
        private const val KEY_SELECTED_TAB = "key_selected_tab_position"
        private const val KEY_TABS = "key_tabs"
    }
}
