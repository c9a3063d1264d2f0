package uievent

/**
 * The registration screen closes.
 */
data object Close : UiEvent
