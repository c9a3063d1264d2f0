package channels

/**
 * Where a producer sends the values of a flow.
 */
interface EmittedValue
