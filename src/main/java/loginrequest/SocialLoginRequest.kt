package loginrequest

/** The body of a login with a social account's token; same as [app.auth.dto.SocialLoginRequest]. */
typealias SocialLoginRequest = app.auth.dto.SocialLoginRequest
