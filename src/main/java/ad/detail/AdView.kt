package ad.detail

/**
 * A view that shows an ad as a card: its title, subtitle, price, location and image, and the
 * ad's state.
 */
interface AdView {

    /** Shows the ad's state; null shows none. */
    fun bindState(state: AdState?)

    /** Empties the card, before it shows another ad. */
    fun clear()

    /** Hides the coworking capacity, keeping its space. */
    fun hideCoworkingCapacity()

    fun setLocation(location: String?)

    fun setPrice(price: String?)

    fun setSubtitle(text: String?)

    fun setTitle(title: String?)

    /** Loads the image at [image] into the card. */
    fun showImage(image: String)
}

/**
 * The state of an ad that its card can show, such as saved or already seen; each card shows the
 * states it knows.
 */
interface AdState
