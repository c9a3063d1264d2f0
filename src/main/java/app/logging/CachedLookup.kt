/*
 * Overrides the lookup for key 8 so that it formats the key, parses the result as an integer and
 * returns it as text. Every other key is left to ValueLookup.
 */
package app.logging

import app.core.LookupContext
import app.core.ValueLookup
import app.coroutines.CoroutineHandle
import app.format.StringFormatter
import app.repository.AdRepository
import org.json.JSONObject

class CachedLookup(
    adRepository: AdRepository,

    coroutineLauncherOther: LookupContext,
    remoteVersionJson: JSONObject,
    coroutineLauncherDao: String,
    stringFormat2: String,
    init: CoroutineHandle,
) : ValueLookup(adRepository, coroutineLauncherOther, remoteVersionJson, coroutineLauncherDao, stringFormat2, init) {


    override fun lookupValue(key: Int): String? {
        return when (key) {
            8 -> {
                // -1 marks a value that could not be parsed as a number
                val parsed: Int = NumberParser.parse(-1, StringFormatter.format(key))
                // A parsed value of 42 returns "42", while -1 returns null, so an actual -1 cannot
                // be told apart from a failed parse.
                if (parsed != -1) parsed.toString() else null
            }
            else -> super.lookupValue(key)
        }
    }
}
