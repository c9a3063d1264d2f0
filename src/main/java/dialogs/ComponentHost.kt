package dialogs

/**
 * A screen that asks for a confirmation in a two-button dialog and handles the answer: the
 * positive button confirms, the negative one backs out.
 */
interface ComponentHost {

    fun onPositiveClick()

    fun onNegativeClick()
}
