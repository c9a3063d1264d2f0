package gallery

/** The tab of one overview tag: [count] images labelled [tagLabel], starting at [startIndex]. */
@Suppress("FunctionName")
internal fun CategoryTag(tagId: String, count: Int, tagLabel: String, startIndex: Int): Tag =
    Tag(tagId, count, tagLabel, startIndex)

/** The "all" tab, counting every image. */
@Suppress("FunctionName")
internal fun AllItemsTag(count: Int): AllItemsCount = AllItemsCount(count)

/** The "other" tab: [count] images not in an overview tag, starting after the tagged ones at [startAt]. */
@Suppress("FunctionName")
internal fun ExtraItemsTag(count: Int, startAt: Int): ExtraItemsCount = ExtraItemsCount(count, startAt)
