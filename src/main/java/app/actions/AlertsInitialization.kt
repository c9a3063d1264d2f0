package app.actions

import app.usecase.AppServiceLocator

/**
 * Makes sure the application's component, which holds the alerts settings and flags, is built
 * before the alerts objects of the edit sheet are made from the locator; same as
 * [AppServiceLocator.initializeApp].
 */
fun AppServiceLocator.initializeAlerts() = initializeApp()
