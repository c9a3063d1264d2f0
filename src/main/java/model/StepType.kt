package model

/**
 * The steps of the registration, in the order they are shown.
 */
enum class StepType {
    EMAIL,
    USER,
    PHONE,
    PASSWORD,
}
