package dispatchers

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Runs tasks on the thread of [handler] (the main thread by default), by posting them to it. */
class HandlerDispatcher(val handler: Handler = Handler(Looper.getMainLooper())) : Executor {

    override fun execute(command: Runnable) {
        if (!handler.post(command)) {
            throw java.util.concurrent.RejectedExecutionException("$handler is shutting down")
        }
    }
}
