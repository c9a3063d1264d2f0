/*
 * Gives app.wrapper.TargetWrapper the name AdCardPresenter in this package.
 */
package ui.adcard

typealias AdCardPresenter = app.wrapper.TargetWrapper
