package search.results

/**
 * State of the save search button while the results sheet is fully open.
 */
class SheetExpandedState {

    override fun equals(other: Any?): Boolean = other is SheetExpandedState

    override fun hashCode(): Int = SheetExpandedState::class.hashCode()

    override fun toString(): String = "SheetExpanded"
}
