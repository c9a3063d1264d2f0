package app.locality.metro

/** The two children of the metro search screen; the name is also the fragment's tag. */
enum class MetroChild {
    LIST_TAG,
    MAP_TAG,
}
