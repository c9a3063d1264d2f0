/*
 * Removes every entry from the cache's shared preferences in one asynchronous edit.
 */
package app.context

import gms.auth.AccordionSelectionStrategy

internal class ClearPrefsAction(private val cache: AccordionSelectionStrategy) {
    suspend operator fun invoke() {
        cache.prefs.edit().apply {
            clear()
        }.apply()
    }
}
