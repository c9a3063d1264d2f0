package gallery

/**
 * A callback of the gallery tabs that answers a yes/no question or reports an action.
 */
internal typealias BooleanProvider = () -> Boolean
