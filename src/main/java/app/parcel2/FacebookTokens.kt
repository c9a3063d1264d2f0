package app.parcel2

/** The Facebook access token, rebuilt from a parcel by [ParcelCreator] type 0. */
typealias ParamsMapper = com.facebook.AccessToken

/** The Facebook authentication (OpenID) token, rebuilt by [ParcelCreator] type 1. */
typealias AdDetailDao = com.facebook.AuthenticationToken

/** The claims of a Facebook authentication token, rebuilt by [ParcelCreator] type 3. */
typealias CloseEvent = com.facebook.AuthenticationTokenClaims

/** The header of a Facebook authentication token, rebuilt by [ParcelCreator] type 4. */
typealias NamedValue = com.facebook.AuthenticationTokenHeader
