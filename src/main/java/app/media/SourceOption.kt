package app.media

/** An option of the media source picker: the source it stands for and the label shown. */
data class SourceOption(val source: Int, val label: String) {
    companion object {
        const val SOURCE_CAMERA = 0
        const val SOURCE_GALLERY = 1
    }
}
