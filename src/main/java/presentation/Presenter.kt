package presentation

/** A screen's presenter, whose content can be loaded again on request (a retry or a pull). */
interface Presenter {

    /** Loads the content again. */
    fun refresh()
}
