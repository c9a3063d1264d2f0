package viewsupport

/**
 * The call agency sheet's toolbar animation listener, under the name the sheet builds it by: kind 2
 * of [app.ui.views.ViewAnimatorListener] puts the close icon on the toolbar when the colour animation ends.
 */
typealias ToolbarAnimatorListener = app.ui.views.ViewAnimatorListener
