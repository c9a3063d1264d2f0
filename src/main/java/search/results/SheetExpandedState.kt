package search.results

/**
 * State of the view mode button shown extended, while the results sheet is not fully open.
 */
class SheetExpandedState {

    override fun equals(other: Any?): Boolean = other is SheetExpandedState

    override fun hashCode(): Int = SheetExpandedState::class.hashCode()

    override fun toString(): String = "SheetExpanded"
}
