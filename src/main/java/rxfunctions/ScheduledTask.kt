package rxfunctions

/** A task handed to a scheduler to run; the type is [actions.Action]. */
typealias ScheduledTask = actions.Action
