package choices

/** One row of a multiple-choice list: [label] is shown, [value] identifies the option. */
data class ChoiceItem(
    val label: String,
    val value: String,
)
