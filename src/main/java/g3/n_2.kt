package g3

import coil.request.ImageRequest

/**
 * The app's image loader, under the name the ad card calls it by: [b] queues a request, which
 * loads its image in the background and hands it to the request's target.
 */
class n_2(private val imageLoader: coil.ImageLoader) {

    fun b(request: ImageRequest) {
        imageLoader.enqueue(request)
    }
}
