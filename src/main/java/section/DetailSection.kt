package section

/**
 * The media section of the ad detail that a gallery opens on.
 */
typealias DetailSection = media.MediaType
