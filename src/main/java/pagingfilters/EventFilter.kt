package pagingfilters

/**
 * Decides which items of a page stay in a paged list: those whose type is one of [keptTypes].
 */
class EventFilter(private val keptTypes: List<Class<*>>) : suspend (Any) -> Boolean {

    override suspend fun invoke(item: Any): Boolean = keptTypes.any { it.isInstance(item) }
}
