package repos

/** A repository that reads and writes its table through [dao]. */
interface DaoProvider {

    /** The data access object of the repository's table. */
    val dao: Any
}
