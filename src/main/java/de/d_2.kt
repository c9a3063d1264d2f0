package de

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** Coroutine scopes for work that outlives one screen. */
object d_2 {

    /** A new scope on the main dispatcher with a supervisor job: one failed child cancels no other. */
    @JvmStatic
    fun c(): CoroutineScope = MainScope()
}
