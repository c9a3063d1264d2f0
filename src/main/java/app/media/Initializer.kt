package app.media

/**
 * Marks an object that the media layer sets up; the object itself declares what it initializes.
 */
interface Initializer
