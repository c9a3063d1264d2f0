package image

/** The builder of an image load request, under the name the image loading lambdas use. */
typealias ImageRequestBuilder = imagerequest.ImageRequestBuilder
