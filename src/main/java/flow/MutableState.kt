package flow

/** A state holder that is read, compared-and-set and updated from any code. */
typealias MutableState = EventFlow

/** The current value, under the getter name the dispatchers read it with. */
fun EventFlow.getValue(): Any? = value
