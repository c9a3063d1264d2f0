package bitmappool

/** Glide's pool of bitmaps kept for reuse by later decodes. */
typealias ReusableBitmapPool = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
