/*
 * Opens the repository's cache directory, reads what is stored under the selected key and returns
 * its first entry marked selected, or null when none is; use closes the directory.
 */
package app.ordering

import app.cache.CloseableResource
import concurrency.AsyncScope
import contacts.ContactDetails

class FindSelectedEntryLambda(
    private val repository: SearchRepository,
    private val selectedKey: String
) {

    suspend operator fun invoke(scope: AsyncScope): ContactDetails? {
        val key = selectedKey
        val cacheDirectory = CloseableResource(repository.cacheDirectory.connection)
        cacheDirectory.use {
            return cacheDirectory.get(key).entries.find { entry ->
                entry.isSelected
            }
        }
    }
}
