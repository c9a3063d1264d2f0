package account

/**
 * The process-wide session holder under the name the main view model imports; the class itself
 * is [session.SessionHolder].
 */
typealias SessionHolder = session.SessionHolder
