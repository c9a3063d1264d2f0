package navigation

/** The app's screen navigator, under the name the contact form uses. */
typealias Navigator = app.navigation.Navigator
