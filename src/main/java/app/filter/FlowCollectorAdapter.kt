/*
 * Adapts one of three functions to a flow collector. The integer type picks whether each emitted
 * value opens a delete dialog on a searches fragment, updates an image painter's state, or is sent
 * into a wrapper's channel. Equality and the hash code come from a function reference built for
 * the same type and target, so adapters for the same function and receiver compare equal.
 */
package app.filter

import app.coroutines.ChannelEvent
import app.coroutines.SendScope
import app.coroutines.SendWrapper
import app.flow.FlowCollector2
import coil.compose.AsyncImagePainter
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

// Forwards collected values to one of several targets, selected by [type]
class FlowCollectorAdapter(private val target: Any, private val type: Int) : FlowCollector2<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        when (type) {
            // Only true opens the dialog, tagged delete_dialog; false does nothing.
            0 -> (value as Boolean).let { result ->
                val fragment = target as SearchesListFragment
                if (result) {
                    DeleteSearchDialog().show(fragment.childFragmentManager, "delete_dialog")
                }
            }
            // updateState is looked up by reflection and made accessible, then invoked on the
            // painter passed in as target.
            1 -> (value as AsyncImagePainter.State).let { result ->
                AsyncImagePainter::class.java.getDeclaredMethod("updateState", AsyncImagePainter.State::class.java).apply { isAccessible = true }.invoke(target as AsyncImagePainter, result)
            }
            else -> (target as SendWrapper).channel.send(value as ChannelEvent)
        }
    }

    /**
     * Any FlowCollector2 that is also a FunctionAdapter is compared by its delegate, so the other
     * object need not be a FlowCollectorAdapter.
     */
    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector2<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * The name and JVM signature identify the function. For example, type 1 yields updateState
     * taking an AsyncImagePainter.State and returning void, bound to the painter.
     */
    override fun getFunctionDelegate(): Function<*> = when (type) {
        0 -> AdaptedFunctionReference(
            2, target as SearchesListFragment, SearchesListFragment::class.java,
            "updateDeleteSearchDialog", "updateDeleteSearchDialog(Z)V", 4
        )
        1 -> AdaptedFunctionReference(
            2, target as AsyncImagePainter, AsyncImagePainter::class.java,
            "updateState", "updateState(Lcoil/compose/AsyncImagePainter\$State;)V", 4
        )
        else -> FunctionReferenceImpl(
            2, target as SendScope, SendScope::class.java,
            "send", "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
        )
    }

    /**
     * Hashes the same delegate that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
