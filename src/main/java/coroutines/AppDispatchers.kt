package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app's use cases run their work on.
 */
class AppDispatchers(val io: CoroutineDispatcher) {

    companion object {
        /**
         * The dispatchers of the running app.
         */
        @JvmField
        val DEFAULT = AppDispatchers(Dispatchers.IO)

        /**
         * The IO dispatcher of [DEFAULT].
         */
        val io: CoroutineDispatcher
            get() = DEFAULT.io
    }
}
