package detail

/**
 * The screen that hosts the app's main destinations.
 */
interface Value
