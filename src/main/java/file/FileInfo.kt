package file

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

/**
 * The size in bytes and the display name of the content at [uri], as its provider reports them;
 * null when the provider has no row for it or leaves either value out.
 */
fun getFileInfo(contentResolver: ContentResolver, uri: Uri): Pair<Long, String>? {
    val projection = arrayOf(OpenableColumns.SIZE, OpenableColumns.DISPLAY_NAME)
    contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
        if (!cursor.moveToFirst()) return null
        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (sizeIndex < 0 || nameIndex < 0 || cursor.isNull(sizeIndex)) return null
        val name = cursor.getString(nameIndex) ?: return null
        return cursor.getLong(sizeIndex) to name
    }
    return null
}
