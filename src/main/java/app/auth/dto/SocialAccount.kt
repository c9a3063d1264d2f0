package app.auth.dto

/**
 * The account a social login or a sign-up gives back: the user data of [LoginResponse], under the
 * name the login mappers use.
 */
typealias SocialAccount = LoginResponse
