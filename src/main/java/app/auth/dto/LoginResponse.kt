package app.auth.dto

/** The user data the login and sign-up endpoints answer with. */
typealias LoginResponse = AuthLoginResponse
