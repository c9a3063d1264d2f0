/*
 * Picks a zone name from an i18n JSON object keyed by lowercased locale, each entry holding a
 * "nome" field, returning the fallback for empty, "{}", missing, blank or unparseable input and
 * logging parse errors.
 */
package app.i18n

import app.json.JsonFactory
import app.logging2.Logger3
import app.text.takeUnlessBlank

object ZoneNameFormatter {

    private val gson = JsonFactory.gson

    /**
     * Returns the "nome" entry for [locale] found in the [i18n] JSON, or [fallback].
     */
    fun localize(locale: String, i18n: String?, fallback: String): String {
        return try {
            when {
                i18n.isNullOrEmpty() -> fallback
                i18n == "{}" -> fallback
                else -> {
                    // For example locale "IT" with {"it":{"nome":"Centro"}} gives "Centro".
                    val decoded = gson.fromJson(i18n, Map::class.java) as Map<String, Map<String, String>>?
                    decoded?.get(locale.lowercase())?.get("nome")?.takeUnlessBlank() ?: fallback
                }
            }
        } catch (e: Exception) {
            Logger3.logException("i18n", e)
            fallback
        }
    }

}
