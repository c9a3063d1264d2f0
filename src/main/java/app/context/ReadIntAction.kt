/*
 * Reads the integer stored under the cache's key, returning 0 when absent.
 */
package app.context

import gms.auth.AccordionSelectionStrategy

internal class ReadIntAction(private val cache: AccordionSelectionStrategy) {
    suspend operator fun invoke(): Int {
        return cache.prefsHolder.value.getInt(cache.key, 0)
    }
}
