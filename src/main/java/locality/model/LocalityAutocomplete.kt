package locality.model

/** Class using as Models for autocomplete locality layer */
data class LocalityAutocomplete(
    val id: String,
    val type: String? = null,
    val cityName: String,
    val label: String
)
