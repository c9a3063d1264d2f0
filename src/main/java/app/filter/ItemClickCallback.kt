package app.filter

/** Told which row of the saved-searches list was tapped. */
fun interface ItemClickCallback {
    fun onItemClick(position: Int)
}
