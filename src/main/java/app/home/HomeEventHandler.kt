/*
 * Handles values the home screen emits, with kind choosing how to read them. A shortcut pair opens
 * the shortcut through MainActivity. A header action or a search mode is tracked with Analytics
 * and then passed to the view model's navigate. Each branch casts value to the type it expects, so
 * a value of another type throws ClassCastException.
 */
package app.home

import analytics.Analytics
import analytics.Origin
import config.AppConfiguration
import config.DefaultAppConfiguration
import events.AreaSearchEntry
import events.DrawSearchEntry
import events.HeaderActionEvent
import events.MapSearchEntry
import events.NearbySearchEntry
import events.SearchModeSelectedEvent
import events.TravelTimeSearchEntry
import extras.ShortcutParams
import it.mivenia.android.MainActivity
import model.AreaMode
import model.AreaSuggestionMode
import model.DrawMode
import model.DrawSavedMode
import model.HomeHeaderAction
import model.MapMode
import model.NearbyMode
import model.SearchMode
import model.TravelTimeMode
import navigation.AreaSearchDestination
import navigation.DrawSearchDestination
import navigation.HeaderDestination
import navigation.MapSearchDestination
import navigation.NearbySearchDestination
import navigation.TravelTimeSearchDestination
import requests.ShortcutRequest
import shortcuts.ShortcutInfo

class HomeEventHandler(
    val fragment: HomeFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val pair = value as Pair<*, *>
                val shortcutId = (pair.first as Number).toInt()
                val shortcut = pair.second as ShortcutInfo
                val params = ShortcutParams.DEFAULT
                val origin = Origin.HomeShortcut
                var url: String? = null
                // Only shortcut ids 9 and 10 get a URL. Id 9 uses the alternate base and path, id
                // 10 the regular ones, and every other id is sent with a null URL.
                if (shortcutId != 9) {
                    if (shortcutId == 10) {
                        val builder = fragment.shortcutUrlBuilder
                        val config: AppConfiguration = builder.first as DefaultAppConfiguration
                        // When the builder's second element is a path p, it goes between base and
                        // path, giving base/p/path. When it is null, the URL is just base/path.
                        val path = builder.second as String?
                        url = if (path != null) {
                            "${config.shortcutBaseUrl()}/$path/${config.shortcutPath()}"
                        } else {
                            "${config.shortcutBaseUrl()}/${config.shortcutPath()}"
                        }
                    }
                } else {
                    val builder = fragment.shortcutUrlBuilder
                    val config: AppConfiguration = builder.first as DefaultAppConfiguration
                    val path = builder.second as String?
                    url = if (path != null) {
                        "${config.alternateShortcutBaseUrl()}/$path/${config.alternateShortcutPath()}"
                    } else {
                        "${config.alternateShortcutBaseUrl()}/${config.alternateShortcutPath()}"
                    }
                }
                // The request is built for every id. It is handed on only when the fragment's
                // shortcutHandler is set, and that handler must be a MainActivity.
                val request = ShortcutRequest(shortcutId, url, origin, params, null, shortcut, null, 80)
                val handler = fragment.shortcutHandler
                if (handler != null) {
                    (handler as MainActivity).openShortcut(request)
                }
            }
            1 -> {
                val action = value as HomeHeaderAction
                val viewModel = fragment.viewModel
                // HomeHeaderAction is the only accepted value. Any other value throws
                // NoWhenBranchMatchedException before anything is tracked or navigated.
                if (action != HomeHeaderAction) {
                    throw NoWhenBranchMatchedException()
                }
                viewModel.tracker
                Analytics.track(HeaderActionEvent())
                viewModel.navigate(HeaderDestination)
            }
            else -> {
                val searchMode = value as SearchMode
                val viewModel = fragment.viewModel
                viewModel.tracker
                // The mode is mapped twice, once to its analytics entry and once to its
                // destination, so the event is tracked before navigation. AreaSuggestionMode
                // shares AreaMode's entry and destination, and DrawSavedMode shares DrawMode's.
                val entry = when (searchMode) {
                    AreaMode, AreaSuggestionMode -> AreaSearchEntry
                    MapMode -> MapSearchEntry
                    DrawMode, DrawSavedMode -> DrawSearchEntry
                    NearbyMode -> NearbySearchEntry
                    TravelTimeMode -> TravelTimeSearchEntry
                }
                Analytics.track(SearchModeSelectedEvent(entry))
                when (searchMode) {
                    AreaMode, AreaSuggestionMode -> viewModel.navigate(AreaSearchDestination)
                    MapMode -> viewModel.navigate(MapSearchDestination)
                    DrawMode, DrawSavedMode -> viewModel.navigate(DrawSearchDestination)
                    NearbyMode -> viewModel.navigate(NearbySearchDestination)
                    TravelTimeMode -> viewModel.navigate(TravelTimeSearchDestination)
                }
            }
        }
    }
}
