package presentation

/**
 * The screen hosting a page that can hide its toolbar, as the ad media screen does for the virtual
 * tour in full screen; the name the tour gives [main.MainScreen].
 */
typealias ToolbarVisibilityManager = main.MainScreen
