package functions

/**
 * An action a stream runs on one of its signals, such as its completion or its error; the
 * project's [Tm.Consumer]. [Actions.EMPTY] is the one that does nothing.
 */
typealias Action = Tm.Consumer
