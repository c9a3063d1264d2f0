package model

/**
 * One choice of a listing field, read from the field's data keys: its [id] and display [name],
 * an optional [description], and whether it is chosen ([isSelected]).
 */
data class DataItem(
    val id: String,
    val name: String,
    val description: String?,
    val isSelected: Boolean,
)
