package proposalstate

/**
 * The price as typed, and whether it is shown as wrong.
 */
data class InputState(val text: String, val isError: Boolean)
