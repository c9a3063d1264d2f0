package app.compose

/** The remote image a zoomable image shows, under the name the image content uses. */
typealias ImageModel = request.ImageLoadRequest
