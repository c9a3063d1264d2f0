package app.content

/**
 * The kinds of content a file chooser offers to pick.
 */
object ChoiceOwner {
    /** Images of any type, as picked from the gallery. */
    @JvmField
    val galleryOwner: ImageMimeType = ImageMimeType.INSTANCE
}
