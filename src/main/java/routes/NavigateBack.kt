/*
 * Gives app.navigation.CloseScreen the name the routes code uses.
 */
package routes

typealias NavigateBack = app.navigation.CloseScreen
