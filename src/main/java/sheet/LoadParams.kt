package sheet

import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import q.TaskDispatcher

/**
 * Keeps a bottom [sheet] settling toward [state], one animation frame at a time: each step is a
 * [TaskDispatcher] of type 4 posted on the sheet's [view], and [pending] is true while one is posted.
 */
class LoadParams(val sheet: BottomSheetBehavior<*>, private val view: WeakReference<View>) {

    /** The state the sheet settles toward. */
    var state: Int = BottomSheetBehavior.STATE_COLLAPSED

    /** True while a settling step is posted and has not run yet. */
    var pending: Boolean = false

    private val step = TaskDispatcher(this, 4)

    /** Settles the sheet toward [state] from the next animation frame; nothing without a view. */
    fun applyState(state: Int) {
        val child = view.get() ?: return
        this.state = state
        if (!pending) {
            ViewCompat.postOnAnimation(child, step)
            pending = true
        }
    }
}
