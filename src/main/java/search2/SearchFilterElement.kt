package search2

/**
 * Filter item compared by value; description and icon are always null in toString.
 */
class SearchFilterElement(
    private val id: String,
    private val name: Function1<*, *>,
    detail: FilterDetail? = null,
    val mapping: Map<*, *> = emptyMap<Any?, Any?>()
) : NamedItem {

    val detail: Function1<*, *>? = detail

    override fun getId(): String = id

    override fun getName(): Function1<*, *> = name

    /**
     * Equal only to another SearchFilterElement with the same id, name, detail and mapping.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is SearchFilterElement) {
                if (id == other.id && name == other.name && detail == other.detail && mapping == other.mapping) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Combines the same four fields equals uses, so equal elements always hash alike.
     */
    override fun hashCode(): Int {
        val idHash = id.hashCode() * 31
        val nameHash = (name.hashCode() + idHash) * 961
        val detailHash = (nameHash + (detail?.hashCode() ?: 0)) * 961
        return mapping.hashCode() + detailHash
    }

    override fun toString(): String =
        "FilterElement(id=$id, name=$name, description=null, detail=$detail, icon=null, mapping=$mapping)"
}
