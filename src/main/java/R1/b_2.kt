package R1

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope

/** The property delegate that holds one preferences data store per process, created on first read. */
typealias b_2 = ReadOnlyProperty<Context, DataStore<Preferences>>

/**
 * The preferences data store in the file named name, running its reads and writes in scope;
 * corruptionHandler (or null) replaces a corrupt file, and produceMigrations gives the migrations
 * to run before first use.
 */
fun b_2(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    scope: CoroutineScope,
): ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(name, corruptionHandler, produceMigrations, scope)
