package Tm

import Pm.c_2

/**
 * Action run with the receiver of a completable: [c_4] starts the work for [subscriber], which
 * it reports its completion or failure to.
 */
fun interface b_2 {
    fun c_4(subscriber: c_2)
}
