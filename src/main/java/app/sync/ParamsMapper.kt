package app.sync

/**
 * When the bitmap decoder reads the EXIF orientation of an image: never, only for the formats
 * where it is common, or always.
 */
typealias ParamsMapper = coil.decode.ExifOrientationPolicy
