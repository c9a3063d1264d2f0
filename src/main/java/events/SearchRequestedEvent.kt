package events

import app.navigation.NavigationAction

/** The user asked to start a new search (as from an empty list); the screen opens the search. */
object SearchRequestedEvent : NavigationAction
