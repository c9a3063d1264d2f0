package callback

/** Receives an int, such as the position or index a deferred step was made for. */
fun interface IntCallback {
    fun onValue(value: Int)
}
