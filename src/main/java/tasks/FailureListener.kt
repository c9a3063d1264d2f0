package tasks

/**
 * Told when work it waits on fails, with the [T] describing the failure; the success path is
 * handled elsewhere.
 */
fun interface FailureListener<T> {

    /** The work failed with [error]. */
    fun onFailure(error: T)
}
