package app.ui

/**
 * What a tooltip is shown for: the activity hosting the screen, whose content group the tooltip
 * is added to.
 */
typealias TooltipSpec = activity.Activity2
