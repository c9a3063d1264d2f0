package graph

/** Holds the current Facebook access token and broadcasts its changes. */
typealias AccessTokenManager = com.facebook.AccessTokenManager
