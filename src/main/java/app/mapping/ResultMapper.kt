package app.mapping

/** Maps one result to another. */
interface ResultMapper {

    fun transform(o: Any?): Any?
}
