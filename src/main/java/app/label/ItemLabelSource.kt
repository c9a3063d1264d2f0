package app.label

/**
 * Item that gives analytics a code and a name.
 */
interface ItemLabelSource {
    val code: String?

    val name: String?

    /** The remote id of the listing, which the name slot carries. */
    val listingId: String?
        get() = name

    companion object {
        /** Entry point of items opened from a message. */
        @JvmField
        val Message: app.analytics2.EntryPoint = app.analytics2.EntryPoint.Message
    }
}
