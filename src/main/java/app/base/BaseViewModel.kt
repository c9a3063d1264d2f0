package app.base

/**
 * Same as the project's base view model.
 */
typealias BaseViewModel = base.BaseViewModel
