package actions

/**
 * No-argument bound function reference of the ad detail presenter, selected by its case index.
 */
typealias ActionCallback = app.dispatch.AdDetailFunctionReference
