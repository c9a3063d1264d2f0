package app.login2

/** Workers read and store the session user through the [IdentityProvider]. */
typealias UserRepository = IdentityProvider
