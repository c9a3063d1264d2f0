package functions

/**
 * The shared single-argument callback of the screens, under the name the ads-list activity uses:
 * [app.dispatch4.SwitchFunction], whose case index selects the body.
 */
typealias SwitchFunction = app.dispatch4.SwitchFunction
