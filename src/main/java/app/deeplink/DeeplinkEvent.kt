package app.deeplink

/** What the deeplink screen shows while a link is resolved. */
interface DeeplinkEvent

/** The link is being resolved. */
object DeeplinkLoading : DeeplinkEvent {
    override fun toString(): String = "Loading"
}

/** Resolving the link failed, [ErrorState]. */
typealias DeeplinkError = ErrorState
