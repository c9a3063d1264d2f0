package app.image.scale

/** How a loaded image fills its view. */
enum class ScaleType {
    /** Fills the whole view, cropping what does not fit. */
    CENTER_CROP,
}
