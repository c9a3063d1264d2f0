package ads

/**
 * Receives the items of a list result: [begin] comes before the first item, [report] once for
 * each item and [end] after the last one; an empty result still gets [begin] and [end].
 */
interface ResultSink {
    fun begin()

    fun report(item: Any?)

    fun end()
}
