package datasources

/**
 * A data source backed by [source] (a DAO or a remote API), tagged with [kind], the number the
 * consumers switch on to know which entity it serves.
 */
class IndexedSource(
    @JvmField val source: Any,
    @JvmField val kind: Int,
)
