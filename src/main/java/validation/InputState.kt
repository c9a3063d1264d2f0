package validation

/**
 * The state of a checked input field: valid or invalid.
 */
enum class InputState {
    VALID,
    INVALID
}
