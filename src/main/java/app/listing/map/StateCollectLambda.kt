package app.listing.map

import bm.i_2
import bm.j_2
import bm.u_2

object StateCollectLambda {
    // Emits everything the given flow emits.
    @Suppress("UNCHECKED_CAST")
    suspend fun collect(collector: j_2<Any?>, value: Any?) = u_2.q(collector, value as i_2<Any?>)
}
