package app.listings

/**
 * An item shown as a row of a listing, which knows the height its row takes.
 */
interface RowItem {
    val rowHeight: Int
}
