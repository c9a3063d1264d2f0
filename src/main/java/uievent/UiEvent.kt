package uievent

/**
 * A one-off event the registration screen reacts to.
 */
interface UiEvent
