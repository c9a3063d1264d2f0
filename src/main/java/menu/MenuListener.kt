package menu

/**
 * Marks a callback the main screen hands to its menus; the menus reach it through the result and
 * tooltip callbacks it also implements, so it adds no member of its own.
 */
interface MenuListener
