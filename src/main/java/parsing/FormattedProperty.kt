package parsing

/**
 * One entry of a formatted search: [subtitle] is the property key (such as "prp_prezzo") and
 * [displayName] the text shown for it.
 */
data class FormattedProperty(
    val subtitle: String,
    val displayName: String,
)

/**
 * The entries of a formatted properties map, in map order, each key as subtitle and its value's
 * text as display name.
 */
fun Map<String, Any>.toPropertyList(): List<FormattedProperty> =
    map { (key, value) -> FormattedProperty(key, value.toString()) }
