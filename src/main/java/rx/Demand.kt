package rx

/** A subscription's upstream side, asked for [count] more items by its subscriber. */
interface Demand {

    fun advanceBy(count: Long)
}
