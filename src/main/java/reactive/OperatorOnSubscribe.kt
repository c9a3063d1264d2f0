package reactive

/**
 * A source that runs [source] and passes its value through [mapper] before handing it on; [kind]
 * names the operator (3 maps the value). A failure of the source or of the mapper is handed on as
 * the error.
 */
class OperatorOnSubscribe<T, R>(
    private val kind: Int,
    private val source: SingleSource<T>,
    private val mapper: (T) -> R,
) : SingleSource<R> {

    override fun subscribe(observer: SingleObserver<R>) {
        source.subscribe(object : SingleObserver<T> {
            override fun onSuccess(value: T) {
                val mapped = try {
                    mapper(value)
                } catch (t: Throwable) {
                    observer.onError(t)
                    return
                }
                observer.onSuccess(mapped)
            }

            override fun onError(error: Throwable) {
                observer.onError(error)
            }
        })
    }
}
