package P1

import androidx.datastore.core.CorruptionException

/**
 * Told when a stored data file cannot be read back; it returns the data to use instead, or
 * rethrows [e] to fail the read.
 */
interface CorruptionCallback {
    fun handleCorruption(e: CorruptionException): Any?
}
