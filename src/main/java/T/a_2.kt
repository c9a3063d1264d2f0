@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_TYPE_PARAMETER_BOUND")

package T

import androidx.collection.MutableObjectList
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleContainer
import androidx.compose.material.ripple.RippleHostKey
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.material.ripple.RippleIndicationInstance
import androidx.compose.material.ripple.RippleNode
import androidx.compose.material.ripple.StateLayer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import android.view.ViewGroup
import java.lang.reflect.Field
import kotlinx.coroutines.CoroutineScope

/*
 * Compose Material's ripples under the names the app's code uses. The ripple classes keep their
 * state private, so the members below read and write it through reflection, by the library's own
 * field and method names.
 */

/** The ripple of a clickable drawn by a platform RippleHostView (Android's ripple drawable). */
internal typealias a_2 = AndroidRippleIndicationInstance

private fun declaredField(owner: Class<*>, name: String): Field =
    owner.getDeclaredField(name).apply { isAccessible = true }

private val indicationFields = HashMap<String, Field>()

private fun indicationField(name: String): Field = synchronized(indicationFields) {
    indicationFields.getOrPut(name) {
        if (name == "stateLayer") declaredField(RippleIndicationInstance::class.java, name)
        else declaredField(AndroidRippleIndicationInstance::class.java, name)
    }
}

/** The stateLayer drawing hover, focus and drag states. */
internal val a_2.b: StateLayer get() = indicationField("stateLayer").get(this) as StateLayer

/** Whether the ripple is clipped to the bounds of the component (bounded). */
internal val a_2.c: Boolean get() = indicationField("bounded").getBoolean(this)

/** The colour of the ripple (color). */
internal val a_2.e: State<Color> get() = indicationField("color").get(this) as State<Color>

/** The alpha values of the ripple (rippleAlpha). */
internal val a_2.f: State<RippleAlpha> get() = indicationField("rippleAlpha").get(this) as State<RippleAlpha>

/** The view the ripple container is attached to (view). */
internal val a_2.g: ViewGroup get() = indicationField("view").get(this) as ViewGroup

/** The container of the ripple host views, once one is attached (rippleContainer). */
internal var a_2.h: RippleContainer?
    get() = indicationField("rippleContainer").get(this) as RippleContainer?
    set(value) = indicationField("rippleContainer").set(this, value)

/** The host view of the ripple drawn now, if any (rippleHostView). */
internal val a_2.i: MutableState<RippleHostView?>
    get() = indicationField("rippleHostView\$delegate").get(this) as MutableState<RippleHostView?>

/** Flipped to redraw the ripple (invalidateTick). */
internal val a_2.j: MutableState<Boolean>
    get() = indicationField("invalidateTick\$delegate").get(this) as MutableState<Boolean>

/** The size of the ripple's component, packed (rippleSize). */
internal val a_2.k: Long get() = indicationField("rippleSize").getLong(this)

/** The radius of the ripple in pixels (rippleRadius). */
internal val a_2.l: Int get() = indicationField("rippleRadius").getInt(this)

/** Asks for the ripple to be drawn again (onInvalidateRipple). */
internal val a_2.m: () -> Unit get() = indicationField("onInvalidateRipple").get(this) as () -> Unit

/** The colour as its packed value. */
internal val Color.a: Long get() = value.toLong()

/** The alpha of a pressed ripple (pressedAlpha). */
internal val RippleAlpha.d: Float get() = pressedAlpha

/** The host view that draws the ripple of [key] (getRippleHostView). */
internal fun RippleContainer.a(key: RippleHostKey): RippleHostView = with(this) { key.getRippleHostView() }

/**
 * Starts the ripple of [interaction] (addRipple): clipped when [bounded], for a component of the
 * packed [size] with [radius], in the packed [color] at [alpha]; [onInvalidateRipple] redraws it.
 */
internal fun RippleHostView.b(
    interaction: PressInteraction.Press,
    bounded: Boolean,
    size: Long,
    radius: Int,
    color: Long,
    alpha: Float,
    onInvalidateRipple: () -> Unit,
) = addRipple(interaction, bounded, Size(size), radius, Color(color.toULong()), alpha, onInvalidateRipple)

/** Ends the ripple shown now (removeRipple). */
internal fun RippleHostView.d() = removeRipple()

/** Shows [interaction] on the state layer, animating in [scope] (handleInteraction). */
internal fun StateLayer.c(interaction: Interaction, scope: CoroutineScope) = handleInteraction(interaction, scope)

private val rippleNodeFields = HashMap<String, Field>()

private fun rippleNodeField(name: String): Field = synchronized(rippleNodeFields) {
    rippleNodeFields.getOrPut(name) { declaredField(RippleNode::class.java, name) }
}

/** Whether the node has been measured, so that presses can be drawn now (hasValidSize). */
internal val RippleNode.u: Boolean get() = rippleNodeField("hasValidSize").getBoolean(this)

/** The presses kept until the node has been measured (pendingInteractions). */
internal val RippleNode.v: MutableObjectList<PressInteraction>
    get() = rippleNodeField("pendingInteractions").get(this) as MutableObjectList<PressInteraction>

/** The state layer, made on the first interaction that is not a press (stateLayer). */
internal var RippleNode.r: StateLayer?
    get() = rippleNodeField("stateLayer").get(this) as StateLayer?
    set(value) = rippleNodeField("stateLayer").set(this, value)

/** Whether the ripple is clipped to the bounds of the component (bounded). */
internal val RippleNode.q: Boolean get() = rippleNodeField("bounded").getBoolean(this)

/** The alpha values of the ripple (rippleAlpha). */
internal val RippleNode.o: () -> RippleAlpha get() = rippleNodeField("rippleAlpha").get(this) as () -> RippleAlpha

/** Starts or ends the ripple of the press [interaction] now (handlePressInteraction). */
internal fun RippleNode.H0(interaction: PressInteraction) {
    RippleNode::class.java.getDeclaredMethod("handlePressInteraction", PressInteraction::class.java)
        .apply { isAccessible = true }
        .invoke(this, interaction)
}

/** Adds [element] at the end of the list. */
internal fun <E> MutableObjectList<E>.b(element: E) {
    add(element)
}
