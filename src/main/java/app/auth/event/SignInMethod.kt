package app.auth.event

/**
 * Same as AuthProvider.
 */
typealias SignInMethod = AuthProvider
