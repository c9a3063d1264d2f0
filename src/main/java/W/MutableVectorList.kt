package W

/**
 * A read-only list view over the items of a vector; [vector] is the backing list itself, so a
 * walk can check it for emptiness before reading items through the view.
 */
class MutableVectorList(@JvmField val vector: List<Any?>) : AbstractList<Any?>() {

    override val size: Int
        get() = vector.size

    override fun get(index: Int): Any? = vector[index]
}
