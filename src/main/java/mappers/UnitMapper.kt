package mappers

import ads.AdResult

/** Ends a task's stream with a single Unit, whatever value it got: the caller only needs the end. */
object UnitMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = AdResult.wrap(Unit)
}
