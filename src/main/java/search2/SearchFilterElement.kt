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

    /** The element's name for [state], as the filter rows show it. */
    @Suppress("UNCHECKED_CAST")
    fun displayName(state: Any?): String = (name as Function1<Any?, Any?>).invoke(state).toString()

    /** The element's name for [state]; same as [displayName], as the tab rows read it. */
    fun label(state: Any?): String = displayName(state)

    /** The search parameters the element sets when chosen, by parameter name ([mapping]). */
    @Suppress("UNCHECKED_CAST")
    val params: Map<String, String>
        get() = mapping as Map<String, String>

    /**
     * The short form of the element's detail, for the filter summaries; an element keeps no short
     * form, so the summaries fall back to its [detail].
     */
    val shortDetail: ((Any?) -> String)?
        get() = null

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
