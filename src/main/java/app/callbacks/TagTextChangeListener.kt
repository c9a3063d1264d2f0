package app.callbacks

import app.rows.TagListItemRow
import app.widget2.TagInputField

/**
 * Change of the text typed in a tag list row: the text goes to the adapter's keywords callback
 * with the tags [tagList] shows now, so the row is told about both at once.
 */
class TagTextChangeListener(
    @JvmField val adapter: FiltersAdapter,
    @JvmField val item: TagListItemRow,
    @JvmField val tagList: TagInputField,
    @JvmField val kind: Int,
) : (String) -> Unit {

    override fun invoke(text: String) {
        val tags = (tagList.items.value as? List<*>).orEmpty()
        adapter.summaryFormatter.invoke(item, tags, text)
    }
}
