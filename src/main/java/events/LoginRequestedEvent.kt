package events

import app.navigation.NavigationAction

/** The user asked to log in from a screen that needs an account; the screen opens the login. */
object LoginRequestedEvent : NavigationAction
