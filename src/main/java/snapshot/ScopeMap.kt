package snapshot

/**
 * The scopes observed with one [onChanged] callback: which state values each scope read, and the
 * scopes made [invalidated] by changes to those values, waiting to be told.
 */
class ScopeMap(val onChanged: (Any?) -> Unit) {

    private val readsByScope = HashMap<Any, MutableSet<Any>>()

    val invalidated = ScopeSet()

    /** Notes that [scope] read [value]. */
    fun recordRead(scope: Any, value: Any) {
        readsByScope.getOrPut(scope) { HashSet() }.add(value)
    }

    /** Marks the scopes that read any of [changes] as invalidated; true when any was. */
    fun recordInvalidation(changes: Set<Any>): Boolean {
        var any = false
        for ((scope, reads) in readsByScope) {
            if (reads.any { it in changes }) {
                invalidated.add(scope)
                any = true
            }
        }
        return any
    }
}
