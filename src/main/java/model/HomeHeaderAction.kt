package model

/**
 * The tap on the home header's action.
 */
data object HomeHeaderAction
