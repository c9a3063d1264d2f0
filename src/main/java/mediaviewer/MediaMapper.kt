package mediaviewer

/**
 * Maps the media of an ad for the media viewer; the viewer's view model is created with one.
 */
class MediaMapper
