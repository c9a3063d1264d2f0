package gallery

/** Told when the ad's photo pager settles on another photo, by its position. */
interface CloseListener {

    fun onPageSelected(position: Int)
}
