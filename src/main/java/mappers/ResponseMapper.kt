package mappers

import ads.ResultSubscriber
import android.os.Handler
import android.os.Looper
import scheduling.AppSchedulers
import scheduling.SchedulerTransformer

/**
 * The threads a task's stream runs on, picked by [kind]: 13 (the ad description's translation)
 * does the work on the shared IO executor and reports to the subscriber on the main thread, where
 * the view is updated; any other kind only moves the work to the IO executor.
 */
class ResponseMapper(private val kind: Int) : SchedulerTransformer {

    override fun apply(source: Pm.h_2<*>): Pm.h_2<*> {
        val background = source.h(AppSchedulers.io())
        return if (kind == 13) background.d { downstream -> MainThreadSubscriber(downstream) } else background
    }

    /** Passes every report of the stream to [downstream] on the main thread, in order. */
    private class MainThreadSubscriber(private val downstream: ResultSubscriber) : ResultSubscriber {
        private val handler = Handler(Looper.getMainLooper())

        override fun onStart() {
            handler.post { downstream.onStart() }
        }

        override fun onNext(value: Any?) {
            handler.post { downstream.onNext(value) }
        }

        override fun onCompleted() {
            handler.post { downstream.onCompleted() }
        }

        override fun onError(error: Throwable) {
            handler.post { downstream.onError(error) }
        }
    }
}
