@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package room

import android.content.Context
import androidx.room.SQLiteCopyOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The open helper of a prepackaged database: on first open, the database file of [delegate] is
 * copied from the asset at [assetPath] (schema [version]), then [delegate] opens it. Room hands it
 * the database configuration before the first open.
 */
fun PrepackagedHelper(
    context: Context,
    assetPath: String,
    version: Int,
    delegate: SupportSQLiteOpenHelper,
): SupportSQLiteOpenHelper = SQLiteCopyOpenHelper(context, assetPath, null, null, version, delegate)
