package events

/**
 * Something that happened in the ad's media gallery, sent to its event listener.
 */
interface GalleryEvent
