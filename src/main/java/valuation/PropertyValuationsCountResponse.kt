package valuation

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * How many properties of the user have been valued.
 */
@Serializable(with = PropertyValuationsCountResponseSerializer::class)
data class PropertyValuationsCountResponse(val count: Int) {

    /**
     * Built by the serializer; bit 0 of [seen] is set when "count" was read, and its absence
     * fails.
     */
    @OptIn(ExperimentalSerializationApi::class)
    constructor(seen: Int, count: Int) : this(count) {
        if (seen and 1 != 1) {
            throw MissingFieldException("count", PropertyValuationsCountResponseSerializer.descriptor.serialName)
        }
    }
}
