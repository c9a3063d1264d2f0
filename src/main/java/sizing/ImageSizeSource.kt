package sizing

import coil.size.Size
import coil.size.SizeResolver
import imaging.LoadCallback
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Gives the size an image is loaded at, as Coil's size resolver asks: [loadImage] takes the
 * continuation of the suspended call and returns the size, or the suspended marker when it
 * resumes the continuation later.
 */
interface ImageSizeSource : SizeResolver {
    fun loadImage(callback: LoadCallback): Any?

    @Suppress("UNCHECKED_CAST")
    override suspend fun size(): Size =
        suspendCoroutineUninterceptedOrReturn<Size> { continuation -> loadImage(continuation as LoadCallback) } as Size
}
