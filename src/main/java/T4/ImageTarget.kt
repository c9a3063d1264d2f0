package T4

/** A place a loaded image is shown in, such as an image view. */
interface ImageTarget
