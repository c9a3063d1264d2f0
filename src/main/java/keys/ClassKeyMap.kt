package keys

/**
 * A map keyed by class, as the view model factories keep the classes they build themselves:
 * [classes] gives each class its value.
 */
class ClassKeyMap<V>(private val classes: Map<Class<*>, V>) : AbstractMap<Class<*>, V>() {

    override val entries: Set<Map.Entry<Class<*>, V>>
        get() = classes.entries

    override fun containsKey(key: Class<*>): Boolean = classes.containsKey(key)

    override fun get(key: Class<*>): V? = classes[key]
}
