package Ym

/** Sizes of the queues that hold values waiting for a slower subscriber. */
class e_2 private constructor() {
    companion object {
        /** The number of values a queue holds: 16 on Android. */
        @JvmField
        val b = 16
    }
}
