package session

/** The session as its observers receive it: whether its user is signed in. */
typealias SessionState = SessionHolder
