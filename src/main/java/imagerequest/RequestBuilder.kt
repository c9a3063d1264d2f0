package imagerequest

/** The builder of an image load request: its data, target view and placeholder/error images. */
typealias RequestBuilder = ImageRequestBuilder
