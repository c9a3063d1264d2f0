/*
 * Keeps a most-recent-first list of up to ten locality search suggestions in private shared
 * preferences, stored as a Gson JSON array under a key that ends with the current locale suffix,
 * so each locale has its own list. The public suspend functions all run their read or rewrite on
 * the IO dispatcher inside runRecoverCatching, so failures come back as ErrorState rather than
 * thrown exceptions. Each change reads the whole list, edits it in memory and commits it back
 * synchronously.
 */
package app.locality.recent

import android.content.Context
import android.content.SharedPreferences
import app.delegate.BatchSizer
import app.helpers.LocaleProvider
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentLocalityStore(
    private val context: Context,
    batchSizer: BatchSizer
) {

    private val sharedPrefs: SharedPreferences by lazy {
        context.getSharedPreferences(
            "locality_sharedPreferences",
            Context.MODE_PRIVATE
        )
    }

    private val gson by lazy {
        Gson()
    }

    companion object {

        private const val PREF_RECENT_SEARCHES = "recent_searches"

        /**
         * Keeps the generic element type at runtime so Gson builds a list of
         * LocalitySearchSuggestion instead of untyped maps.
         */
        val suggestionListType: Type =
            object : TypeToken<List<LocalitySearchSuggestion>>() {}.type
    }

    private fun readRecent(): List<LocalitySearchSuggestion> {
        // A null parse result falls back to an empty list, so callers never get null.
        return gson.fromJson<List<LocalitySearchSuggestion>>(
            sharedPrefs.getString(PREF_RECENT_SEARCHES + LocaleProvider.localeSuffix, ""),
            suggestionListType
        ) ?: emptyList()
    }

    private fun writeRecent(
        list: MutableList<LocalitySearchSuggestion>
    ): Boolean {
        // commit writes synchronously and returns whether it succeeded, which is acceptable here
        // because callers run on the IO dispatcher.
        return sharedPrefs.edit()
            .putString(PREF_RECENT_SEARCHES + LocaleProvider.localeSuffix,
                gson.toJson(list)
            ).commit()
    }

    // Rethrows cancellation, wraps any other failure as an error result.
    private inline fun <T> runRecoverCatching(block: () -> T): Result2<T> {
        return try {
            Success(block())
        } catch (e: CancellationException) {
            // Letting cancellation through keeps coroutine cancellation working for the caller
            // instead of reporting it as an error result.
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    suspend fun clearRecent(): Result2<Unit> {
        return runRecoverCatching {
            withContext(Dispatchers.IO) {
                sharedPrefs.edit().apply {
                    // Matching on the prefix alone clears the lists of every locale suffix, not
                    // just the current one.
                    val keys = sharedPrefs.all.keys
                        .filter { it.startsWith(PREF_RECENT_SEARCHES) }
                    keys.forEach {
                        remove(it)
                    }
                }.commit()
            }
        }
    }

    suspend fun removeRecent(
        suggestion: LocalitySearchSuggestion
    ): Result2<Unit> {
        return runRecoverCatching {
            withContext(Dispatchers.IO) {
                val list = readRecent().toMutableList()
                // Removal uses equals; when no entry matches, nothing is written back.
                if (list.remove(suggestion)) {
                    writeRecent(list)
                }
            }
        }
    }

    suspend fun fetchRecent(): Result2<List<LocalitySearchSuggestion>> {
        return runRecoverCatching {
            withContext(Dispatchers.IO) {
                readRecent()
            }
        }
    }

    suspend fun addRecent(
        suggestion: LocalitySearchSuggestion,
    ): Result2<Boolean> {
        return runRecoverCatching {
            withContext(Dispatchers.IO) {
                val list = readRecent().toMutableList()
                // A suggestion already in the list is moved to the front, so it is never
                // duplicated and the size stays the same.
                if (list.remove(suggestion)) {
                    list.add(0, suggestion)
                } else {
                    // With ten entries, the oldest one at index 9 is dropped before the insert, so
                    // the list stays at ten.
                    if (list.size >= 10) {
                        list.removeAt(9)
                    }
                    list.add(0, suggestion)
                }
                // The result is the commit flag, so a failed write comes back as Success(false).
                writeRecent(list)
            }
        }
    }
}
