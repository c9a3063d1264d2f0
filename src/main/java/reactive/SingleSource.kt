package reactive

/** What a [ReactiveSingle] runs for each subscriber: produces one value or a failure for [observer]. */
fun interface SingleSource<out T> {

    fun subscribe(observer: SingleObserver<T>)
}
