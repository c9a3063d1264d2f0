package app.helpers

import kotlin.properties.ReadOnlyProperty

/** A fragment's view binding property: reads the binding of the fragment's current view. */
typealias ViewBindingDelegate<T> = ReadOnlyProperty<Any?, T>
