package app.core

import app.coroutines.CoroutineHandle
import app.repository.AdRepository
import org.json.JSONObject

/**
 * Looks up the text values of the remote configuration group [values] by number: the value of a
 * key is the one the group stores under that number, or null when it stores none. [name] and
 * [format] name the group and how its values are written; the lookup works for [adRepository] in
 * [context], under the job [job]. Subclasses handle some keys themselves.
 */
open class ValueLookup(
    val adRepository: AdRepository,
    val context: LookupContext,
    val values: JSONObject,
    val name: String,
    val format: String,
    val job: CoroutineHandle,
) {

    /** The value stored under [key], or null. */
    open fun lookupValue(key: Int): String? {
        val field = key.toString()
        return if (values.has(field) && !values.isNull(field)) values.optString(field) else null
    }
}
