package app.image

/** An image load request of the image loader: Coil's [coil.request.ImageRequest]. */
typealias ImageRequest = coil.request.ImageRequest
