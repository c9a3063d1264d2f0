package t6

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences

/** Replaces a corrupt preferences file with the data it produces. */
typealias h_2 = ReplaceFileCorruptionHandler<Preferences>
