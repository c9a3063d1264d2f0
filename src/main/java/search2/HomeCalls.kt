package search2

import app.home.HomeViewModel
import app.navigation.NavigationAction

/** Sends [action], a screen to open, to the home screen; same as [HomeViewModel.sendAction]. */
fun HomeViewModel.dispatch(action: NavigationAction) = sendAction(action)
