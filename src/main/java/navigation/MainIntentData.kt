package navigation

/**
 * What the main screen is opened with: a listing to load, a messaging thread, a web page, a screen
 * to show or the entry point; each left out stays null.
 */
typealias MainIntentData = app.navigation.Extra
