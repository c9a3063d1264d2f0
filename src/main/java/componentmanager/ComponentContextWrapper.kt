package componentmanager

/**
 * The context a Hilt fragment hands to its views; same as [managers.ComponentContextWrapper].
 */
typealias ComponentContextWrapper = managers.ComponentContextWrapper
