package app.navigation

/** The extra of the main screen under the name used by the listing callers. */
typealias ListingExtra = Extra

typealias MainScreenBreadCrumb = MainScreenNavigationBreadCrumb

/** Sorting list shown from the ads list. */
typealias ShowSortingEvent = NavigateSortingList

/** Tooltip and session callbacks of the main activity, chosen by kind. */
typealias TooltipCallback = MainActivityResultHandler

/** The password recovery asked from the email login. */
typealias PickerAlignment = OpenPasswordRecovery

/** Opening the results of a saved search. */
typealias NavigationEvent = LoadRenveLioAction

/** An item of the bottom navigation. */
typealias NavigationItem = android.view.MenuItem

/** The login asked from the save search sheet. */
typealias OpenEventAction = LoginNavigationAction

/** Runs a login or web page navigation of the main activity once it is resumed. */
typealias NavigationActionRunner = MainActivityAction

/** Callback of the session identification of the main activity. */
typealias SessionCallback = MainActivityResultHandler
