package Um

import Pm.h_2

/**
 * The observable that gives no values: each subscriber gets onStart and then onCompleted at once.
 * [a] is the shared instance.
 */
class b_2 private constructor() : h_2<Any?>({ downstream ->
    downstream.onStart()
    downstream.onCompleted()
}) {
    companion object {
        @JvmField
        val a = b_2()
    }
}
