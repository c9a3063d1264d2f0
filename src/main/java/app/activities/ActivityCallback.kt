package app.activities

/**
 * The activities' one-argument callback that picks its action by case index ([app.dispatch4.SwitchFunction]),
 * under the name these callers use; case 21 builds the deeplink activity's view model.
 */
typealias ActivityCallback = app.dispatch4.SwitchFunction
