package R1

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

/** Defaults of the preferences data store delegate. */
object a_2 {
    /** No migrations: the data store starts from its file as it is. */
    @JvmField
    val l: (Context) -> List<DataMigration<Preferences>> = { emptyList() }
}
