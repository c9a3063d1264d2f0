package orientation

/**
 * An orientation the gallery's screen can turn to, sent to its orientation listeners.
 */
interface Gutter
