package destination

/**
 * A place in the app that the main screen can move to.
 */
interface Destination
