package services

import app.navigation.NavigationAction

/** An event a service sends the main screen: the navigation [action] it asks for. */
class ServiceEvent(val action: NavigationAction)
