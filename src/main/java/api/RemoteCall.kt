package api

/**
 * A call made on a connected Play services client: it runs against [client] and completes
 * [result], the completion source of the task the caller waits on.
 */
fun interface RemoteCall {

    fun accept(client: Any?, result: Any?)
}
