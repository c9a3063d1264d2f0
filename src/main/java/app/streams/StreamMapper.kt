package app.streams

/** Maps one observable stream into another; the stream types are known only to each mapper. */
interface StreamMapper {

    /** The stream made from [observable]. */
    fun mapObservable(observable: Any): Any
}
