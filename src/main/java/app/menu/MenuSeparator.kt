package app.menu

/**
 * A separator row between groups of menu items.
 */
class MenuSeparator
