package imaging

/** Reads the type and the EXIF orientation of an image from its header. */
typealias ImageParser = com.bumptech.glide.load.ImageHeaderParser
