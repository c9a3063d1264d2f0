package pools

/** Glide's pool of reusable byte and int arrays. */
typealias BufferPool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
