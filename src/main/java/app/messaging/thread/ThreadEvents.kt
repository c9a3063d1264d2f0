package app.messaging.thread

/**
 * A one-off effect of the thread screen, replayed to a late collector; the screen answers each one
 * with the dialog about saving an image to the device.
 */
interface SideEffect

/**
 * A one-off event of the thread screen, delivered to a single collector; the message list is
 * refreshed on each one.
 */
interface UiEvent
