package app.coroutines3

import kotlin.coroutines.Continuation

/** The slot a collector of a [SharedFlowBase] holds; the project's [SelectBuilder]. */
typealias SharedFlowSlot = SelectBuilder

/** Takes this slot for a new collector of [flow]; false when it is already taken. */
fun SharedFlowSlot.allocateLocked(flow: SharedFlowBase): Boolean = trySelect(flow)

/** Releases this slot of [flow], returning the continuations to resume once the lock is released. */
@Suppress("UNCHECKED_CAST")
fun SharedFlowSlot.freeLocked(flow: SharedFlowBase): Array<Continuation<Unit>?> =
    prepareContinuations(flow) as Array<Continuation<Unit>?>
