package app.navigation

import app.navresult.NavigationResult

/** Carries out the navigation [result] left for the main screen. */
data class ResultNavigationAction(val result: NavigationResult) : NavigationAction
