package app.actions

/**
 * The navigation action for a picked metro station, under the name the locality search switch
 * imports; the class itself is [app.navigation.SelectMetroStation].
 */
typealias SelectMetroStation = app.navigation.SelectMetroStation
