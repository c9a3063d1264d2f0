package search.results

import app.navigation.NavigationAction
import base.navigationEvents
import base.sendEvent
import kotlinx.coroutines.flow.Flow

/*
 * The navigation of the search results screen: the view model sends the screens, dialogs and
 * launches to open as one-off events, which [SearchEffectCollector] carries out.
 */

/** The navigation events of the results screen, each delivered once. */
val SearchResultsViewModel.routeFlow: Flow<NavigationAction>
    get() = navigationEvents

/** Sends [route] to the results screen. */
fun SearchResultsViewModel.sendRoute(route: NavigationAction) = sendEvent(route)

/** Sends [action] to the results screen. */
fun SearchResultsViewModel.navigate(action: NavigationAction) = sendEvent(action)

/** Sends [event] to the results screen. */
fun SearchResultsViewModel.postEvent(event: NavigationAction) = sendEvent(event)

/** Opens the web page [route] in the main screen; same as [it.mivenia.android.MainActivity.handleWebPage]. */
fun it.mivenia.android.MainActivity.sendRoute(route: webview.WebPageArgs) = handleWebPage(route)
