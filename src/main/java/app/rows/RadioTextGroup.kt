package app.rows

/**
 * First ContentSource argument is true when fewer than two options exist, including an empty list.
 */
data class RadioTextGroup(
    override val position: Int,
    val title: String?,
    val icon: Int?,
    val values: ArrayList<RadioText>,
    override val rowProperties: Map<String, Any>,
) : ContentSource(values.size < 2, 13)
