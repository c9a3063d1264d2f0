package factories

import components.ComponentContainer

/** Makes a Firebase component from its [ComponentContainer]. */
interface ComponentFactory : com.google.firebase.components.ComponentFactory<Any?> {
    fun registerComponents(container: ComponentContainer): Any?

    override fun create(container: ComponentContainer): Any? = registerComponents(container)
}
