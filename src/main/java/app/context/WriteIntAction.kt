/*
 * Stores an integer under the cache's key in the preferences from prefsHolder, the same ones
 * ReadIntAction reads.
 */
package app.context

import gms.auth.AccordionSelectionStrategy

internal class WriteIntAction(private val cache: AccordionSelectionStrategy, private val value: Int) {
    suspend operator fun invoke() {
        cache.prefsHolder.value.edit().run {
            putInt(cache.key, value)
            apply()
        }
    }
}
