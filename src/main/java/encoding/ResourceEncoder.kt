package encoding

/**
 * Glide's encoder of decoded resources (bitmaps, GIFs) into the disk cache, of any resource type.
 */
typealias ResourceEncoder = com.bumptech.glide.load.ResourceEncoder<*>
