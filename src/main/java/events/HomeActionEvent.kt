package events

/**
 * An action picked on the home screen, given by its code (for example 5 opens the first web
 * page, 9 starts a job in the main view model).
 */
data class HomeActionEvent(val action: Int)
