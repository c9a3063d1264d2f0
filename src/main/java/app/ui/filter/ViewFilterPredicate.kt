/*
 * A function object that, depending on predicateIndex, either tests an argument against
 * containInfo or trims a list down to it.
 */
package app.ui.filter

import android.view.View
import androidx.core.view.ViewCompat

class ViewFilterPredicate(
    private val predicateIndex: Int, private val containInfo: Collection<Any?>
) : (Any?) -> Any {
    // predicateIndex selects which check runs against the collection
    override fun invoke(it: Any?): Any {
        // Every branch returns a Boolean. Any index other than 0 to 2 casts the argument to a
        // mutable list, keeps only the elements found in containInfo, and returns whether the list
        // changed.
        return when (predicateIndex) {
            // Indexes 0 and 1 perform the same membership test.
            0 -> containInfo.contains(it)
            1 -> containInfo.contains(it)
            2 -> {
                // Expects a map entry whose value is a View and checks that view's transition
                // name. Any other argument makes a cast throw ClassCastException.
                val entry = it as Map.Entry<*, *>
                (containInfo as Iterable<Any?>).contains(ViewCompat.getTransitionName(entry.value as View))
            }
            else -> (it as MutableList<Any?>).retainAll(containInfo)
        }
    }

}
