package helpers

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Files the app writes for itself in its cache: [saveBitmap] stores an image to share (an ad's
 * picture) as a JPEG file that a share intent can attach.
 */
class FileManager(private val context: Context) {

    /** Writes [bitmap] as a JPEG in the cache's shared images folder and gives back its file. */
    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap): File {
        val directory = File(context.cacheDir, SHARED_IMAGES_DIRECTORY)
        if (!directory.exists() && !directory.mkdirs()) {
            throw IOException("Cannot create $directory")
        }
        val file = File(directory, "shared_image_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { output ->
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, output)) {
                throw IOException("Cannot write $file")
            }
        }
        return file
    }

    private companion object {
        const val SHARED_IMAGES_DIRECTORY = "shared_images"
        const val JPEG_QUALITY = 90
    }
}
