package gallerylisteners

/** Told which image of a strip or gallery was tapped, by its [position] in the list. */
interface OnImageClickListener {
    fun onItemClick(position: Int)
}
