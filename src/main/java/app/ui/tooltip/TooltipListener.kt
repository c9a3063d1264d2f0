package app.ui.tooltip

/**
 * Told when the user closes a tooltip or taps its action button.
 */
interface TooltipListener {
    fun onDismiss()

    fun onAction()
}
