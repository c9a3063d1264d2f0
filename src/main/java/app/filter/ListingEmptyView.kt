package app.filter

/** The empty state of a listing screen. */
interface ListingEmptyView {

    /** The listing behind the empty state. */
    interface EmptyViewCallback {

        /** Loads the listing again. */
        fun refresh()

        /** Drops the count the listing keeps for its next refresh. */
        fun clearCount()
    }
}
