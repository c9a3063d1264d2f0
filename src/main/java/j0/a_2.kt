@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j0

import android.view.View
import androidx.compose.ui.draganddrop.ComposeDragShadowBuilder
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import m0.f_2

/**
 * The shadow a Compose view shows while something is dragged from it: [decorationSize] (packed, as
 * [f_2] keeps it) large, drawn by [drawDragDecoration] (a DrawScope block) at [density].
 */
@Suppress("UNCHECKED_CAST")
fun a_2(density: Density, decorationSize: Long, drawDragDecoration: Function1<*, *>): View.DragShadowBuilder =
    ComposeDragShadowBuilder(density, f_2(decorationSize).toSize(), drawDragDecoration as DrawScope.() -> Unit)
