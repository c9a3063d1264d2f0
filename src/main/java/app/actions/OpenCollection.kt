package app.actions

/**
 * The navigation action that opens a saved ads collection, under the name the collections switch
 * imports; the class itself is [app.navigation.OpenCollection].
 */
typealias OpenCollection = app.navigation.OpenCollection
