/*
 * Wraps a one-argument function as a LinkInteractionListener that forwards each click to it, and
 * exposes that function as its delegate so adapters wrapping equal functions compare and hash
 * alike.
 */
package app.ui.format

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import kotlin.jvm.internal.FunctionAdapter

class FunctionListenerAdapter(
    val function: Function1<LinkAnnotation, Unit>
) : LinkInteractionListener, FunctionAdapter {
    override fun onClick(link: LinkAnnotation) {
        function(link)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal only to an object that is both a listener and a FunctionAdapter whose delegate equals
     * this function.
     */
    override fun equals(other: Any?): Boolean =
        if (other is LinkInteractionListener && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = function.hashCode()
}
