package data

/**
 * The media (pictures and files) that the thread screen attaches to messages, as its view model
 * receives it; the view model reads the attachments' details itself.
 */
interface MediaRepository
