package schema

/**
 * One column pair of a foreign key, as PRAGMA foreign_key_list lists it: the [from] column, the
 * key's [id], the referenced [to] column and its [sequence] within the key. Entries order by id,
 * then by sequence.
 */
data class ForeignKeyEntry(
    val from: String,
    val id: Int,
    val to: String,
    val sequence: Int,
) : Comparable<ForeignKeyEntry> {

    override fun compareTo(other: ForeignKeyEntry): Int {
        val byId = id - other.id
        return if (byId == 0) sequence - other.sequence else byId
    }
}
