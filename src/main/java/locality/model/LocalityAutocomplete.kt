package locality.model

/** Class using as Models for autocomplete locality layer */
data class LocalityAutocomplete(
    val id: String,
    val type: String? = null,
    val cityName: String,
    val label: String
) {
    /** An autocomplete entry with no type; [name] is the city name. */
    constructor(id: String, name: String, label: String) : this(id, null, name, label)
}
