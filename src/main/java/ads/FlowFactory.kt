package ads

import java.util.concurrent.Callable

/**
 * Reports to a single-value source ([FlowBuilder]) the value [source] gives when it is run.
 * [kind] 3 is the answer of a successful API call (see [app.apiflow.ApiSuccessSource]).
 */
class FlowFactory(private val source: Callable<*>, @JvmField val kind: Int) : Emitter {

    override fun emit(o: Any?) {
        (o as ReportFragment).onSuccess(source.call())
    }
}
