package media

/** The result of the media gallery: the data it closed with, such as the photo shown last. */
typealias MediaResult = ad.media.MediaResultOutput
