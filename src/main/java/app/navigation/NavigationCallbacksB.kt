package app.navigation

/**
 * Navigation role of the activity hosting the home page.
 */
interface NavigationCallbacksB
