package agency.data.model

import kotlinx.serialization.KSerializer

/**
 * Reads and writes one [DateSlotResponse] as its generated serializer does; one shared instance.
 */
class DateSlotResponseSerializer private constructor() :
    KSerializer<DateSlotResponse> by DateSlotResponse.serializer() {

    companion object {
        @JvmField
        val instance = DateSlotResponseSerializer()
    }
}
