package styles

import it.mivenia.android.R

/**
 * The attribute sets the list widgets read their styled attributes with.
 */
object StyleableAttrs {

    /**
     * HorizontalListView's attributes: index 0 the item layout, 1 the separator, 2 the show-all
     * button, 3 its text, 4 the title visibility, 5 the title, 6 the title in capitals.
     */
    @JvmField
    val horizontalListView: IntArray = R.styleable.HorizontalListView
}
