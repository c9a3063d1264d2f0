package dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers a view model moves its work to.
 */
class DispatcherProvider {

    /** For CPU-bound work such as mapping and formatting. */
    val default: CoroutineDispatcher
        get() = Dispatchers.Default

    companion object {
        private val shared = DispatcherProvider()

        /** The provider the screens share; it holds no state, so one instance serves them all. */
        @JvmStatic
        fun get(): DispatcherProvider = shared
    }
}
