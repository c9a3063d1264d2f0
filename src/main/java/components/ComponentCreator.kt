package components

import com.google.firebase.components.ComponentContainer

/** Builds a Firebase component from the container that holds its dependencies. */
interface ComponentCreator {
    fun createComponent(registrar: ComponentContainer): Any?
}
