package storage

/** The user data kept on the device, written through [dao]. */
class LocalUserDataSource(
    val dao: UserDao,
) {
    /**
     * The user table's writes: [updateStatement] runs [updateSql], an update taking the user's
     * remote id as its one parameter, on [database].
     */
    class UserDao(
        val database: AppDatabase,
        private val updateSql: String,
    ) {
        val updateStatement: StatementCache = object : StatementCache(database) {
            override fun createQuery(): String = updateSql
        }
    }
}
