package profilemodel

/**
 * The user's profile as the profile endpoints send it (names, email, phone, avatar, accounts and
 * the session's tokens): the same body as a login's.
 */
typealias ProfileResponse = app.auth.dto.AuthLoginResponse
