package app.search.alerts

/** The activity the home callbacks navigate from, under the name the collections screen uses. */
typealias NavigationRequest = androidx.activity.ComponentActivity
