package app.listing.coroutines

import kotlin.coroutines.Continuation

/** The three-way combination [id] over [captured], built as a coroutine block with no completion yet. */
@Suppress("UNUSED_PARAMETER")
fun CombineLambda(captured: Any, continuation: Continuation<*>?, id: Int): CombineLambda = CombineLambda(captured, id)
