package graph

/** A Facebook access token with its permissions and expiry. */
typealias AccessToken = com.facebook.AccessToken
