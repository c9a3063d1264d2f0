package ad.detail

/**
 * A section view of the ad detail page that can fold away its extra part.
 */
interface EnergyClassView {
    /**
     * Hides the extra part of the section; a section without one has nothing to hide.
     */
    fun hide() {
    }

    /**
     * Brings the section back to its folded state, which by default is hiding its extra part.
     */
    fun refresh() = hide()

    /**
     * Hides the placeholder the section shows while it has no content; a section without one has
     * nothing to hide.
     */
    fun hideEmptyState() {
    }
}
