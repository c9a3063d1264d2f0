package urisource

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.sync2.FlowEmitter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the uri kept as text under [key] in [dataStore].
 */
class UriPreferenceReader(
    private val dataStore: DataStore<Preferences>,
    @JvmField val key: Preferences.Key<String>,
) {
    /** The stored uri each time the preferences change; nothing is emitted while none is stored. */
    val uri: Flow<Uri> = flow { dataStore.data.collect(FlowEmitter(1, this, this@UriPreferenceReader)) }
}
