package bm

import kotlinx.coroutines.flow.SharedFlow

/** A read-only view of the shared flow [flow]: collectors see its values, but cannot emit. */
class j0_2(private val flow: SharedFlow<Any?>) : SharedFlow<Any?> by flow
