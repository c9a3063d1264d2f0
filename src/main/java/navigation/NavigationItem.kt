package navigation

/** The activity that the home callbacks navigate from. */
typealias NavigationItem = androidx.activity.ComponentActivity
