package outcome

/** Maps the data of a result into the form its reader shows. */
fun interface Mapper {

    fun map(data: Any?): Any?
}
