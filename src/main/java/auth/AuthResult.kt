package auth

/** What a social sign-in gives back: the provider's account type and token; same as [login.SocialLogin]. */
typealias AuthResult = login.SocialLogin
