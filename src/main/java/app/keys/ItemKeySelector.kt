package app.keys

import it.mivenia.android.ad.domain.model.Ad

/**
 * The key a list row keeps across recompositions for its item. [kind] 8: the rows of listings; an
 * ad is keyed by its id, anything else (and an ad without id) by itself.
 */
class ItemKeySelector(val kind: Int) : (Any) -> Any {

    override fun invoke(item: Any): Any = when {
        kind == 8 && item is Ad -> item.id ?: item
        else -> item
    }
}
