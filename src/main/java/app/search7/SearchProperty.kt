/*
 * Holds one search property as four strings plus an enabled flag that is always "1". toMap exposes
 * all five as a string map. equals and hashCode compare the same five fields, so two instances
 * with equal text are interchangeable as map keys or set members.
 */
package app.search7

class SearchProperty(
    val key: String,
    val title: String,
    val value: String,
    val summary: String
) {
    val enabled: String = "1"
    /**
     * The "enabled" entry is always "1", because the field is fixed at construction.
     */
    fun toMap() = mapOf(
        "key" to key,
        "title" to title,
        "value" to value,
        "summary" to summary,
        "enabled" to enabled
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchProperty) return false

        if (key != other.key) return false
        if (title != other.title) return false
        if (value != other.value) return false
        if (summary != other.summary) return false
        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchProperty(key=$key, title=$title, value=$value, summary=$summary, enabled=$enabled)"
    }
}
