package mappers

/** Maps the outcome of a failed call ([o]) to the value that stands in for it. */
interface ErrorMapper {
    fun mapError(o: Any?): Any?
}
