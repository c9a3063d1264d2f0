package app.ui.tooltip

/** The listener told when a tooltip is dismissed. */
typealias DismissListener = tooltip.TooltipDismissListener
