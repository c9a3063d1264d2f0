/*
 * Persists one string, the last sent message, in the contacts Preferences DataStore and exposes it
 * through LastSentMessageRepository as Result2 values. The getter reads a single snapshot of the
 * preferences, and the setter writes through edit. Both rethrow cancellation and turn every other
 * failure into ErrorState.
 */
package contacts.store

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import repository.LastSentMessageRepository

class LastSentMessageStore(val context: Context) : LastSentMessageRepository {

    override suspend fun getLastSentMessage(): Result2<String> {
        return try {
            // first() suspends until the current preferences are available and then stops
            // collecting, so later changes are not observed by this call.
            val prefs = context.dataStore.data.first()
            // A missing value is reported as an ErrorState
            Success(prefs[LAST_SENT_MESSAGE_KEY]!!)
        } catch (c: CancellationException) {
            throw c
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    override suspend fun setLastSentMessage(message: String): Result2<Unit> {
        return try {
            // edit suspends until the change is written, so Success is only returned after the
            // write finishes.
            context.dataStore.edit { preferences ->
                preferences[LAST_SENT_MESSAGE_KEY] = message
            }
            Success(Unit)
        } catch (c: CancellationException) {
            throw c
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    /**
     * Although declared after the methods, this initializer runs at construction, so the key
     * exists before either method is called.
     */
    private val LAST_SENT_MESSAGE_KEY = stringPreferencesKey("last_sent_message_key")
}
