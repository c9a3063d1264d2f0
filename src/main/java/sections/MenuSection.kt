package sections

/**
 * One row of the profile menu (messages, saved searches, recent ads and so on).
 */
typealias MenuSection = app.menu.items.MenuItem2
