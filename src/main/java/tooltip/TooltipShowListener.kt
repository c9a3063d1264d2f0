package tooltip

/**
 * Told when the user taps the action button of a shown tooltip.
 */
fun interface TooltipShowListener {
    fun onTooltipAction()
}
