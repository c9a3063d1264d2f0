package app.main

import app.handlers.DispatchHandler
import app.navresult.NavigationResult
import app.navresult.PendingNavigationResults
import app.usecase.Result2
import app.usecase.Success

/**
 * Loads the navigation result left for the main screen: a success holding it, or holding null
 * when none is waiting. Taking it clears it.
 */
@Suppress("UnusedReceiverParameter")
suspend fun DispatchHandler.loadResult(): Result2<NavigationResult?> = Success(PendingNavigationResults.take())
