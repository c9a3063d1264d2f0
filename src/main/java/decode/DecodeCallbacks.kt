package decode

/** Told by Glide's downsampler when the bounds were read and when a decode finished. */
typealias DecodeCallbacks = com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks
