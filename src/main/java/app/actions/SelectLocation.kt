package app.actions

/**
 * The navigation action for a picked place, under the name the locality search switch imports;
 * the class itself is [app.navigation.SelectLocation].
 */
typealias SelectLocation = app.navigation.SelectLocation
