package tooltip

/**
 * Told once when a tooltip goes away; [removeView] is false when it was dismissed by touching its
 * target, which then receives the touch.
 */
fun interface TooltipDismissListener {
    fun onDismiss(removeView: Boolean)
}
