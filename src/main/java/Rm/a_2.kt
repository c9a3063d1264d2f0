package Rm

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** The schedulers of the Android main thread. */
class a_2 private constructor() {
    companion object {
        private val mainThread: Executor by lazy {
            val handler = Handler(Looper.getMainLooper())
            Executor { command -> handler.post(command) }
        }

        /** Runs work on the main thread, posted to its queue rather than run inline. */
        @JvmStatic
        fun a(): Executor = mainThread
    }
}
