package app.filter

/**
 * How many searches have active search switched on, against the most allowed.
 */
data class ActiveSearchesSnapshot(
    val count: Int,
    val max: Int,
) {

    /** The most allowed, as the save search screen reads it. */
    val limit: Int
        get() = max
}
