package listloader

import app.wrapper.TargetWrapper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that loads the list for [key] on the dispatcher it is run on, from the loader held by
 * [wrapper] (a function from the key to the list, which may block). It never suspends, so it
 * returns the list at once.
 */
class LoadListBlock(
    private val wrapper: TargetWrapper,
    private val key: String,
    private val continuation: Continuation<Any?>?
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val loader = wrapper.target as (String) -> List<*>
        return loader.invoke(key)
    }
}
