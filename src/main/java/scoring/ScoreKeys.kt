package scoring

/** The keys of the values a [ScoredItem] may carry. */
object ScoreKeys {
    /** Where the item comes in the traversal order among its siblings; a missing value is 0. */
    @JvmField
    val orderKey: ScoreKey<Float> = ScoreKey("TraversalIndex")

    /** Whether the item is the primary one of its group. */
    @JvmField
    val PRIMARY: ScoreKey<Boolean> = ScoreKey("Primary")

    /** The action that sets the item's progress, with its label. */
    @JvmField
    val SET_PROGRESS: ScoreKey<Any?> = ScoreKey("SetProgress")
}
