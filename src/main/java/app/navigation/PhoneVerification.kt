package app.navigation

/**
 * The private user logged in and continues with the phone verification.
 */
object PhoneVerification : NavigationAction
