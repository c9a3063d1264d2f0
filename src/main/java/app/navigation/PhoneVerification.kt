package app.navigation

/**
 * The private user logged in with the e-mail form: the e-mail login's [RequestSignIn], which the
 * login screen hands to its host as the completed sign-in.
 */
typealias PhoneVerification = RequestSignIn
