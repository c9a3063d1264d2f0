package app.filter

/**
 * The recent searches state that replaces a failed upstream: no recent searches, so the action
 * buttons are hidden.
 */
typealias AdInfoSerializer = ActionButtonsHidden
