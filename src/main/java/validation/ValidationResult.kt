package validation

/**
 * Whether checked data passed its validation.
 */
enum class ValidationResult {
    VALID,
    INVALID
}
