/*
 * Persists one deferred link as a string under a single key in a preferences store on the
 * application context, and lets callers save, read or clear it. Each result is wrapped in Success
 * or ErrorState.
 */
package app.deferred

import android.content.Context
import android.net.Uri
import app.math2.createStore
import app.usecase.ErrorState
import app.usecase.Success
import app.usecase.UnitResult
import com.fenrorix.android.Hilt_FenroRixApplication
import datasource.DeferredLinkDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.concurrent.CancellationException
import prefs.AttributeKey
import prefs.TransactionBlock

class DeepLinkResolver(private val application: Hilt_FenroRixApplication): DeferredLinkDataSource {
  private val Context.dataStore by createStore("adjust_deferred_data_store_prefs")
  private val attributesKey = AttributeKey<String>(name = "adjust_deferred_attributes_key")

  override suspend fun clearDeferredAttributes(): UnitResult {
    // Cancellation is rethrown ahead of the Throwable catch so coroutines still cancel; other
    // failures become ErrorState.
    try {
      application.dataStore.edit(transaction = TransactionBlock {
        reset()
        entries.clear()
      })

      return Success(Unit)
    } catch (ce: CancellationException) { throw ce
    } catch (e: Throwable) { return ErrorState(e) }
  }

  override suspend fun getDeferredUri(): UnitResult {
    try {
      // first() reads only the current snapshot, so later edits are not followed.
      val uri = application.dataStore.data
        .map { preferences -> preferences.let {
            // A missing key still parses to a Uri rather than an ErrorState.
            Uri.parse(it[attributesKey] ?: "")
        } }
        .first()

      return Success(uri)
    } catch (ce: CancellationException) { throw ce
    } catch (e: Throwable) { return ErrorState(e) }
  }

  override suspend fun storeDeferredUri(uri: Uri): UnitResult {
    try {
      application.dataStore.edit(transaction = TransactionBlock {
        set(attributesKey, uri.toString())
      })

      return Success(Unit)
    } catch (ce: CancellationException) { throw ce
    } catch (e: Throwable) { return ErrorState(e) }
  }
}
