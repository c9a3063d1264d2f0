/*
 * A sealed, parcelable group of items with an id and a name; each subclass decides whether it
 * collapses and allows selection.
 */
package app.galroren.ui

import android.os.Parcelable

sealed class SelectableItemGroup(
    /**
     * The identifier passed to the constructor.
     */
    open val id: String,
    open val items: List<Any?>,
) : Parcelable {

    abstract val isCollapsible: Boolean

    abstract val isSelectable: Boolean

    abstract val name: String
}
