package jobs

import androidx.work.Data

/**
 * Collects key-value pairs into the input data of a work request.
 */
class WorkDataBuilder(@JvmField val kind: Int) {
    private val values = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): WorkDataBuilder {
        values[key] = value
        return this
    }

    fun build(): Data = Data.Builder().putAll(values).build()
}
