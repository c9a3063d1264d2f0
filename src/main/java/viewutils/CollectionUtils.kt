package viewutils

import android.view.ViewParent
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.view.NestedScrollingParent
import androidx.recyclerview.widget.RecyclerView

/**
 * Lookups in the view tree.
 */
object CollectionUtils {

    /** [parent] or its nearest ancestor that scrolls its content, or null when there is none. */
    @JvmStatic
    fun findScrollingParent(parent: ViewParent?): ViewParent? {
        var current = parent
        while (current != null) {
            if (current is NestedScrollingParent || current is ScrollView || current is HorizontalScrollView ||
                current is AbsListView || current is RecyclerView
            ) {
                return current
            }
            current = current.parent
        }
        return null
    }
}
