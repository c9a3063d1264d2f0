package touch

/**
 * Told when the user starts and stops touching the map, so map gestures can be told apart from
 * camera moves made by the app.
 */
interface TouchListener
