package flow

/**
 * State holder whose value can be read and set from any code and observed as a flow.
 */
interface EventFlow : MutableValueFlow
