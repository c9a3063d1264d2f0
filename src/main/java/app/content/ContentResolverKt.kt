/*
 * Extension helpers on ContentResolver: one reads the size and display name from the first row of
 * a query on a URI, the other notifies observers that a URI changed.
 */
package app.content

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

fun ContentResolver.queryFileSizeAndName(uri: Uri): Pair<Long, String>? =
    query(uri, null, null, null, null, null)?.use { cursor ->
        if (!cursor.moveToFirst())
            return@use null
        val sizeColIdx = cursor.getColumnIndex(OpenableColumns.SIZE)
        val nameColIdx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // A null size or null name makes the whole result null, never a partial pair.
        if (cursor.isNull(sizeColIdx) || cursor.isNull(nameColIdx))
            null
        else
            Pair(cursor.getLong(sizeColIdx), cursor.getString(nameColIdx))
    }

fun ContentResolver.notifyUriChanged(uri: Uri) = notifyChange(uri, null)
