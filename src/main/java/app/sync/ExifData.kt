package app.sync

/**
 * The orientation an image's EXIF data asks for: the clockwise rotation in degrees and whether the
 * image is mirrored.
 */
data class ExifData(val rotationDegrees: Int, val isFlipped: Boolean) {

    companion object {
        /** No rotation and no mirroring, used when the EXIF data is not read. */
        @JvmField
        val NONE = ExifData(0, false)
    }
}
