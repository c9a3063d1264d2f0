package app.listing.state

/**
 * A tab of the saved items screen; [position] is its index among the tabs.
 */
sealed class AdInfo(val position: Int) : android.os.Parcelable {
    abstract val isSelected: Boolean
    abstract val isBadgeVisible: Boolean

    /** Same as [isSelected]. */
    val isSelectedItem: Boolean
        get() = isSelected
}
