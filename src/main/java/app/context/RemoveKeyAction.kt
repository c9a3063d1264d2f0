/*
 * Deletes one key from the cache's shared preferences. apply() writes asynchronously and reports
 * no failure.
 */
package app.context

import gms.auth.AccordionSelectionStrategy

internal class RemoveKeyAction(private val cache: AccordionSelectionStrategy, private val key: String) {
    suspend operator fun invoke() {
        cache.prefs.edit().run {
            remove(key)
            apply()
        }
    }
}
