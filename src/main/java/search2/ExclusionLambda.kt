/*
 * Holds two callbacks picked by arity: one lists filter keys apart from the widget's own key and
 * the skip keys, the other resets a mutex.
 */
package search2

import E9.SearchFilters

class ExclusionLambda(
    @JvmField val arity: Int,
    @JvmField val receiver: Any?,
    @JvmField val head: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (arity) {
        0 -> {
            val widget = p2 as WidgetDefinition
            // For example, filter keys a, b, c with widget id b and skip keys [c] give [a].
            val skipKeys = (head as Array<String>).copyOf()
            val keys = (receiver as SearchFilters)
                .filterMap
                .keys
                .toMutableList()
            keys.remove(widget.id)
            keys.removeAll(skipKeys.asList())
            keys
        }
        else -> {
            val mutex = receiver as hm.c_2
            hm.c_2.h.set(mutex, null)
            mutex.f(null)
            Unit
        }
    }
}
