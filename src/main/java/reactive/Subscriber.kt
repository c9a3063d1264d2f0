package reactive

/** Receiver of one value or a failure; the same contract as [SingleObserver]. */
typealias Subscriber<T> = SingleObserver<T>
