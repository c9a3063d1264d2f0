package app.ui.model2

/**
 * State of the error message of a screen; the showing state names the message on display.
 */
interface AdInfo
