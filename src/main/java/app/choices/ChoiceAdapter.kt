package app.choices

/** Holds the options of a single-choice list and what a tap on one of them does. */
class ChoiceAdapter(val onChoiceClick: (Choice) -> Unit) {

    /** The options shown, in order. */
    var items: List<Choice> = emptyList()

    fun getItemCount(): Int = items.size

    /** The option marked as chosen, or null when none is. */
    fun selected(): Choice? = items.firstOrNull { it.selected }
}
