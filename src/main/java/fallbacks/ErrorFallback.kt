package fallbacks

/** A fallback that may stand in when a call fails; [isSupported] tells whether it does. */
interface ErrorFallback {
    fun isSupported(): Boolean
}
