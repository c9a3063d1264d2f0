package tracker

/**
 * A destination of the app's tracking events (the Facebook tracker, or none).
 */
interface Tracker
