package metro3

/**
 * Payload carrying a line's new expanded state.
 */
data class MetroLineExpandedChanged(
    val isExpanded: Boolean
) {
    /**
     * Same as [isExpanded].
     */
    val expanded: Boolean get() = isExpanded
}
