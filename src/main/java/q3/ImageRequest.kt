package q3

/** Coil's image request, under the name the image helpers use. */
typealias ImageRequest = coil.request.ImageRequest
