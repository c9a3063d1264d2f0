package app.navigation

/** The app's screen navigator, as the screens have it injected; the one the fragment factory uses. */
typealias Navigator = app.animation.Navigator
