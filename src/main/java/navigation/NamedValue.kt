package navigation

/**
 * Marks the screen that hosts the app's main navigation.
 */
interface NamedValue
