package Af

import coil.size.Size
import coil.size.SizeResolver

/** Defaults of the app's image requests. */
object ImageDefaults {

    /** Loads images at their original size, whatever the target measures. */
    @JvmField
    val SIZE: SizeResolver = SizeResolver(Size.ORIGINAL)
}
