package session

/** The access token a registration or login gives, authorising the following calls. */
data class SessionToken(@JvmField val token: String)
