package proposalstate

/**
 * How a proposed price compares with the allowed range: nothing entered yet, inside it, or
 * outside it.
 */
enum class ValidityKind {
    NEUTRAL,
    VALID,
    INVALID
}
