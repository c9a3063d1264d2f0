package profilemodel

/** The request for a password recovery email, sent to the account's email address. */
typealias RecoverRequest = app.auth.dto.RecoverPasswordRequest
