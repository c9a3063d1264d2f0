package app.coroutines

/**
 * A viewport hint of a paged list, as paging's hint handler ([A_2]) keeps it for each end: how many
 * loaded items the presenter shows before and after the accessed one, and the page offsets of the
 * first and last loaded pages when the hint was made.
 */
open class q1(
    @JvmField val presentedItemsBefore: Int,
    @JvmField val presentedItemsAfter: Int,
    @JvmField val originalPageOffsetFirst: Int,
    @JvmField val originalPageOffsetLast: Int,
)
