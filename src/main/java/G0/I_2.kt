package G0

import android.content.ClipData
import android.os.Build
import android.view.View

/** Starts a drag from a view, in the form of the platform version the app runs on. */
object I_2 {

    /** The one instance, as the composer-level code reads it. */
    @JvmField
    val a: I_2 = this

    /**
     * Starts dragging [clipData] from [view], shown by [shadowBuilder]; whether the drag started.
     */
    @Suppress("DEPRECATION")
    fun a(view: View, clipData: ClipData?, shadowBuilder: View.DragShadowBuilder): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.startDragAndDrop(clipData, shadowBuilder, null, 0)
        } else {
            view.startDrag(clipData, shadowBuilder, null, 0)
        }
}
