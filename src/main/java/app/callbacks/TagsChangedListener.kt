package app.callbacks

import app.rows.TagListItemRow

/**
 * Change of the tags of a tag list row: the tags and the text being typed go to the adapter's
 * keywords callback together with [item]. [kind] 0 is the only kind the adapter builds.
 */
class TagsChangedListener(
    @JvmField val kind: Int,
    @JvmField val adapter: FiltersAdapter,
    @JvmField val item: TagListItemRow,
) : (List<String>, String) -> Unit {

    override fun invoke(tags: List<String>, text: String) {
        adapter.summaryFormatter.invoke(item, tags, text)
    }
}
