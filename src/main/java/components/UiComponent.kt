package components

/**
 * The component of a screen's user interface, set by the screen that owns it.
 */
interface UiComponent
