package app.sync

/** Helpers of the EXIF orientation handling of the bitmap decoder. */
object ExifUtils {

    /** The mime types whose EXIF orientation is read when the policy reads it only where it is common. */
    @JvmField
    val supportedMimeTypes: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
