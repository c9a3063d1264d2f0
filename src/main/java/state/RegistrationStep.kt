package state

/**
 * The pages of the registration flow, in order.
 */
enum class RegistrationStep {
    Email,
    User,
    Phone,
    Password
}
