package app.compose

/**
 * The callbacks the app's views are given, chosen by kind (23: a zoom of a touch image view goes to
 * its scale listener), under the name the image content uses.
 */
typealias ViewAction = app.dispatch.LambdaDispatcher
