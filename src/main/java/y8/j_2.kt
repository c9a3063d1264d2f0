package y8

/** Told of each element of [i_2] a walk visits, by its index. */
fun interface j_2 {
    /** The element at [index] of [descriptor] was visited. */
    fun c(descriptor: i_2, index: Int)
}
