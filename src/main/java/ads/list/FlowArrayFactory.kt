package ads.list

import kotlinx.coroutines.flow.Flow

/**
 * Makes the array that a combine of [flows] fills with their latest values, one slot per flow.
 * [variant] tells the combine sites apart; every one gets the same empty array.
 */
class FlowArrayFactory(
    private val flows: Array<Flow<Any?>>,
    private val variant: Int
) : () -> Array<Any?>? {

    override fun invoke(): Array<Any?>? = arrayOfNulls(flows.size)
}
