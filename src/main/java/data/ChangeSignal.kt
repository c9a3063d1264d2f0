package data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Tells when a setting changed, so that its readers read it again.
 */
class ChangeSignal(private val updates: Flow<*>) {

    /** One emission for each change of the setting. */
    fun s(): Flow<Unit> = updates.map { }
}
