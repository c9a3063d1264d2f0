package listing

/**
 * Handles the items of a list on behalf of the screen that shows it (taps on a row, new rows to
 * show); the calls it handles come from the list interfaces its implementations add.
 */
interface ItemsCallback
