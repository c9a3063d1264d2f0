package records

/**
 * A store of values by key (such as the app's feature switches), read off the main thread.
 */
interface RecordRepository {

    /** The value stored under [key], as an outcome of the read (a Success or a Failure). */
    suspend fun fetchData(key: String): Any?
}
