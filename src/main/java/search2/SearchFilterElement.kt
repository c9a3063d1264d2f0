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

    /** An item that sets the search parameters [params] when chosen. */
    constructor(id: String, name: Function1<*, *>, params: Map<*, *>, detail: FilterDetail? = null) :
        this(id, name, detail, params)

    override fun getId(): String = id

    /** The element's id, as the filter summaries read it. */
    val filterId: String
        get() = id

    /** The element's detail for [state], falling back to its name when it has no detail. */
    @Suppress("UNCHECKED_CAST")
    fun detail(state: Any?): String = ((detail ?: name) as Function1<Any?, Any?>).invoke(state).toString()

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
