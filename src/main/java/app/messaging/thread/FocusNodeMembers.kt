// The modifier chain links, the focus state and the hash set's slots are internal to Compose UI
// and to the collection library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.messaging.thread

import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.DelegatingNode

/*
 * The members of the focus nodes and of their pending sets, under the names the focus invalidation
 * pass of DispatchFunction reads them by.
 */

/** The metadata words of the set: one byte a slot, below 0x80 when the slot holds an element. */
val ScatterSet<*>.a: LongArray
    get() = metadata

/** The slots of the set, read where the metadata marks them full. */
val ScatterSet<*>.b: Array<Any?>
    get() = elements

/** Whether the set holds [element]. */
fun <E> ScatterSet<E>.a(element: E): Boolean = contains(element)

/** Whether the set is empty. */
fun ScatterSet<*>.b(): Boolean = isEmpty()

/** Adds [element]; false when it was there already. */
fun <E> MutableScatterSet<E>.d(element: E): Boolean = add(element)

/** Removes every element. */
fun MutableScatterSet<*>.e() {
    clear()
}

/** The node itself, as its delegates reach it (the delegating node for a delegate). */
val Modifier.Node.a_7: Modifier.Node
    get() = node

/** Whether the node is attached to a layout node. */
val Modifier.Node.m_2: Boolean
    get() = isAttached

/** The kinds of node this node is, as bits. */
val Modifier.Node.c: Int
    get() = kindSet

/** The kinds of node this node and the nodes after it in its chain are, as bits. */
val Modifier.Node.d: Int
    get() = aggregateChildKindSet

/** The next node of the chain, toward the content. */
val Modifier.Node.f: Modifier.Node?
    get() = child

/** The first node this node delegates to. */
val DelegatingNode.o: Modifier.Node?
    get() = delegate

/** The target's focus state. */
fun FocusTargetNode.F0(): FocusStateImpl = focusState

/** Recomputes the target's focus state from its focus properties. */
fun FocusTargetNode.I0() {
    invalidateFocus()
}

/** Tells the event node its focus state is now [state]. */
fun FocusEventModifierNode.t(state: FocusState) {
    onFocusEvent(state)
}
