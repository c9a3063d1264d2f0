package Pm

/**
 * The emitter a completable's work reports through: [r] once the work is done, or [b] with the
 * failure. Only the first of these signals reaches the subscriber.
 */
interface e_2 {
    /** Signals that the work completed. */
    fun r()

    /** Signals the failure that ended the work. */
    fun b(error: Throwable)
}
