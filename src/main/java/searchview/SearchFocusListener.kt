package searchview

/**
 * Told by the toolbar search view when its search input gains or loses focus.
 */
interface SearchFocusListener {
    fun onFocusGained()

    fun onFocusLost()
}
