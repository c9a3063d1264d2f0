package sources

import java.util.concurrent.Callable
import reactive.SingleObserver
import reactive.SingleSource

/**
 * A source whose value is the result of [callable], run when subscribed; [kind] names the source.
 * An exception of the callable is handed on as the error.
 */
class CallableSource<T>(private val callable: Callable<T>, private val kind: Int) : SingleSource<T> {

    override fun subscribe(observer: SingleObserver<T>) {
        val value = try {
            callable.call()
        } catch (t: Throwable) {
            observer.onError(t)
            return
        }
        observer.onSuccess(value)
    }
}
