package app.rx

import ads.Emitter
import ads.ReportFragment
import java.util.concurrent.Callable

/**
 * Reports to a single-value source ([ads.FlowBuilder]) the error [source] gives when it is run.
 * [kind] 26 is the error of a failed API call (see [app.apiflow.ApiErrorSource]).
 */
class SingleMapper(private val source: Callable<out Throwable>, @JvmField val kind: Int) : Emitter {

    override fun emit(o: Any?) {
        (o as ReportFragment).onError(source.call())
    }
}
