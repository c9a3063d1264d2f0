package listeners

import com.google.common.util.concurrent.FutureCallback
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * A future's listener that hands its outcome to [callback]: the value on success, else the
 * failure (the cause of an ExecutionException). [kind] tells the sites that add it apart.
 */
class ListenerRunnable(
    private val kind: Int,
    private val future: Future<*>,
    private val callback: FutureCallback<Any?>,
) : Runnable {

    override fun run() {
        val value = try {
            future.get()
        } catch (e: ExecutionException) {
            callback.onFailure(e.cause ?: e)
            return
        } catch (t: Throwable) {
            callback.onFailure(t)
            return
        }
        callback.onSuccess(value)
    }

    override fun toString(): String = "ListenerRunnable($kind, $callback)"
}
