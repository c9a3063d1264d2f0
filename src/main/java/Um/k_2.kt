package Um

import Pm.h_2
import Pm.v_2
import Tm.Consumer
import ads.ResultSubscriber
import ads.SubscribeAction

/**
 * Runs [source] for each subscriber and shows every signal to [observer] before passing it on.
 * The observer is either a [v_2], or a pair of actions built with kind 11: its first action is
 * called with each value, its second with the error. An observer that throws on a value ends the
 * stream with that error; one that throws on the error adds its failure to the original error.
 */
class k_2(
    private val source: h_2<*>,
    private val observer: Any,
    @Suppress("unused") private val kind: Int,
) : SubscribeAction {

    override fun call(attribute: Any) {
        val downstream = attribute as ResultSubscriber
        source.subscribe(object : ResultSubscriber {
            private var done = false

            override fun onStart() = downstream.onStart()

            override fun onNext(value: Any?) {
                if (done) return
                try {
                    seeValue(value)
                } catch (t: Throwable) {
                    onError(t)
                    return
                }
                downstream.onNext(value)
            }

            override fun onCompleted() {
                if (done) return
                try {
                    seeCompletion()
                } catch (t: Throwable) {
                    onError(t)
                    return
                }
                done = true
                downstream.onCompleted()
            }

            override fun onError(error: Throwable) {
                if (done) return
                done = true
                try {
                    seeError(error)
                } catch (t: Throwable) {
                    if (t !== error) error.addSuppressed(t)
                }
                downstream.onError(error)
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun seeValue(value: Any?) {
        when (observer) {
            is v_2<*> -> (observer as v_2<Any?>).t(value)
            is io.sentry.internal.debugmeta.c_2 -> when (val onValue = observer.b) {
                is functions.ValueConsumer -> onValue.subscribe(value)
                else -> (onValue as Consumer).accept(value)
            }
        }
    }

    private fun seeCompletion() {
        if (observer is v_2<*>) observer.r()
    }

    private fun seeError(error: Throwable) {
        when (observer) {
            is v_2<*> -> observer.onError(error)
            is io.sentry.internal.debugmeta.c_2 -> (observer.c as Consumer).accept(error)
        }
    }
}
