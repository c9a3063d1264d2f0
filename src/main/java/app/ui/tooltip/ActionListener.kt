package app.ui.tooltip

/** The listener of a tooltip's action button. */
typealias ActionListener = tooltip.TooltipShowListener
