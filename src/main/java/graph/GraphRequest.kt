package graph

/** A request to the Facebook Graph API. */
typealias GraphRequest = com.facebook.GraphRequest
