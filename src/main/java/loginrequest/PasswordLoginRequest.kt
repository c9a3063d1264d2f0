package loginrequest

/** The body of a login with e-mail and password; same as [app.auth.dto.EmailLoginRequest]. */
typealias PasswordLoginRequest = app.auth.dto.EmailLoginRequest
