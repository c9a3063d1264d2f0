package dialogs

/**
 * A screen that asks for a confirmation in a two-button dialog and handles the answer: the
 * positive button confirms, the negative one backs out. It is the legal pages' host under another
 * name: its positive choice opens the legal terms page.
 */
interface ComponentHost : legal.ComponentHost {

    fun onPositiveClick()

    fun onNegativeClick()

    override fun openTermsOfUse() = onPositiveClick()
}
