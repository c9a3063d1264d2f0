package registration

/** What the server answers a successful registration with: the new user's profile and session, as for a login. */
typealias RegistrationResponse = app.auth.dto.AuthLoginResponse
