package reactive

import java.util.concurrent.Executor

/**
 * A deferred computation of one value. Nothing runs until [subscribe]; the work then runs on the
 * executor given to [subscribeOn] (the calling thread when none) and the outcome is delivered on
 * the executor given to [observeOn] (the working thread when none).
 */
class BackgroundCall<T> private constructor(
    private val work: () -> T,
    private val workExecutor: Executor?,
    private val resultExecutor: Executor?
) {

    constructor(work: () -> T) : this(work, null, null)

    fun subscribeOn(executor: Executor): BackgroundCall<T> = BackgroundCall(work, executor, resultExecutor)

    fun observeOn(executor: Executor): BackgroundCall<T> = BackgroundCall(work, workExecutor, executor)

    /**
     * Starts the work; the returned subscription is [observer] itself, so unsubscribing drops the
     * outcome.
     */
    fun subscribe(observer: CallbackObserver<T>): Subscription {
        val task = Runnable {
            val outcome = runCatching(work)
            val deliver = Runnable {
                outcome.fold({ observer.success(it) }, { observer.error(it) })
            }
            if (resultExecutor != null) resultExecutor.execute(deliver) else deliver.run()
        }
        if (workExecutor != null) workExecutor.execute(task) else task.run()
        return observer
    }
}
