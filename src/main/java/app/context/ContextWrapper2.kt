package app.context

import android.content.Context

/**
 * Holds the context whose files and databases a data source works on, such as the local cities
 * database.
 */
class ContextWrapper2(@JvmField val contextWrapper: Context)
