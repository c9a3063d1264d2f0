/*
 * Value type wrapping one nullable note string, with data-class equality.
 */
package ads.list

data class Note(
    val note: String?
)
