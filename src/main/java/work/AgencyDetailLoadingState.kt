package work

import androidx.work.Data

/**
 * The input or output [data] of a work spec, as its row stores it (a serialized [Data]).
 */
class AgencyDetailLoadingState(@JvmField val data: Data) {

    companion object {
        /** The data serialized in [bytes]; an empty array gives empty data. */
        @JvmStatic
        fun fromByteArray(bytes: ByteArray?): AgencyDetailLoadingState =
            AgencyDetailLoadingState(if (bytes == null || bytes.isEmpty()) Data.EMPTY else Data.fromByteArray(bytes))
    }
}
