package y8

import kotlinx.serialization.descriptors.SerialDescriptor

/** Told of each element of [SerialDescriptor] a walk visits, by its index. */
fun interface j_2 {
    /** The element at [index] of [descriptor] was visited. */
    fun c(descriptor: SerialDescriptor, index: Int)
}
