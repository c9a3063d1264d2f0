package backnav

/**
 * Registers a back target's callback with the window's back dispatcher on Android 13 (API 33),
 * where the back gesture has no progress events.
 */
open class BackCallbacks
