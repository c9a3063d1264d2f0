package adcard

/**
 * The ad card as its binder sees it: one image, a title, the price and the features row of
 * rooms, surface and bathrooms.
 */
interface AdCardView {
    /** Shows the image at [url] as the card picture. */
    fun setImage(url: String)

    fun setTitle(title: String)

    fun setPrice(price: AdCardPrice)

    /** Hides the whole features row, for ads without rooms, surface or bathrooms. */
    fun hideFeatures()

    /** Shows the features row; each feature with empty text is left blank. */
    fun showFeatures()

    fun setRooms(rooms: String?)

    fun setSurface(surface: String?)

    fun setBathrooms(bathrooms: String?)
}
