package app.filter

/** The searches of a flow value, which is the list the query sent; see [SearchListMapper.invoke]. */
@Suppress("UNCHECKED_CAST")
suspend operator fun SearchListMapper.invoke(items: Any?): GroupItem = invoke(items as List<Any?>)
