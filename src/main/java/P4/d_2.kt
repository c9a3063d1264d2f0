package P4

/** The key a cached resource is stored under, under the name the disk cache takes it by. */
typealias d_2 = com.bumptech.glide.load.Key
