package app.ui.controls

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Field
import java.lang.reflect.Method

// The drag state of an ItemTouchHelper, which its own long press listener reads and writes, under
// the names the gesture listener of this package uses. The helper keeps it in package-private
// members, so it is reached through reflection.

private fun itemTouchHelperField(name: String): Field =
    ItemTouchHelper::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun itemTouchHelperMethod(name: String, vararg types: Class<*>): Method =
    ItemTouchHelper::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }

private val recyclerViewField by lazy { itemTouchHelperField("mRecyclerView") }
private val callbackField by lazy { itemTouchHelperField("mCallback") }
private val activePointerIdField by lazy { itemTouchHelperField("mActivePointerId") }
private val initialTouchXField by lazy { itemTouchHelperField("mInitialTouchX") }
private val initialTouchYField by lazy { itemTouchHelperField("mInitialTouchY") }
private val dxField by lazy { itemTouchHelperField("mDx") }
private val dyField by lazy { itemTouchHelperField("mDy") }
private val findChildViewMethod by lazy { itemTouchHelperMethod("findChildView", MotionEvent::class.java) }
private val selectMethod by lazy {
    itemTouchHelperMethod("select", RecyclerView.ViewHolder::class.java, Int::class.javaPrimitiveType!!)
}

/** The child of the attached recycler view under the touch of [event], if any. */
internal fun ItemTouchHelper.h(event: MotionEvent): View? = findChildViewMethod.invoke(this, event) as View?

/** The recycler view the helper is attached to. */
internal val ItemTouchHelper.C: RecyclerView
    get() = recyclerViewField.get(this) as RecyclerView

/** The callback that tells the helper what may be dragged or swiped. */
internal val ItemTouchHelper.x: ItemTouchHelper.Callback
    get() = callbackField.get(this) as ItemTouchHelper.Callback

/** The id of the pointer the helper is tracking. */
internal val ItemTouchHelper.w: Int
    get() = activePointerIdField.getInt(this)

/** Where the tracked touch started, horizontally. */
internal var ItemTouchHelper.o: Float
    get() = initialTouchXField.getFloat(this)
    set(value) = initialTouchXField.setFloat(this, value)

/** Where the tracked touch started, vertically. */
internal var ItemTouchHelper.p: Float
    get() = initialTouchYField.getFloat(this)
    set(value) = initialTouchYField.setFloat(this, value)

/** How far the selected item has moved horizontally from where the touch started. */
internal var ItemTouchHelper.t: Float
    get() = dxField.getFloat(this)
    set(value) = dxField.setFloat(this, value)

/** How far the selected item has moved vertically from where the touch started. */
internal var ItemTouchHelper.s: Float
    get() = dyField.getFloat(this)
    set(value) = dyField.setFloat(this, value)

/** Selects [holder] for [actionState] (2 drags it, 1 swipes it, 0 lets go of it). */
internal fun ItemTouchHelper.m(holder: RecyclerView.ViewHolder?, actionState: Int) {
    selectMethod.invoke(this, holder, actionState)
}

/** The view holder of [child], a child of this recycler view. */
internal fun RecyclerView.O(child: View): RecyclerView.ViewHolder? = getChildViewHolder(child)

/** Whether the callback lets [holder] of [recyclerView] be dragged in any direction. */
internal fun ItemTouchHelper.Callback.hasDragFlag(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder): Boolean {
    val flags = convertToAbsoluteDirection(getMovementFlags(recyclerView, holder), recyclerView.layoutDirection)
    return (flags and DRAG_FLAGS_MASK) != 0
}

/** The drag directions of movement flags: the third byte, as ItemTouchHelper packs them. */
private const val DRAG_FLAGS_MASK = 0xFF0000
