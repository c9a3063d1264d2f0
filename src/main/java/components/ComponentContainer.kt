package components

/** What a Firebase component factory reads its dependencies from. */
typealias ComponentContainer = com.google.firebase.components.ComponentContainer
