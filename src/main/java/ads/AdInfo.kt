package ads

/**
 * Passes on only the end of a stream: its values are dropped, and [downstream] gets the error or
 * the completion.
 */
class AdInfo(@JvmField val downstream: RemoteActivity)
