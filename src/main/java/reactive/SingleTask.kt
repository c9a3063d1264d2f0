package reactive

/**
 * The deferred single-value computation under the name the search repository uses; it is
 * [Single] itself: nothing runs until its value is asked for.
 */
typealias SingleTask<T> = Single<T>

