package t2

/**
 * The body of a flow that observes a Room query and runs it again on each change of its tables,
 * under its renamed name; the project's [roomflow.ObservedQueryFlow].
 */
typealias e_2 = roomflow.ObservedQueryFlow
