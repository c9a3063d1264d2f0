package app.helpers

/** View binding properties for fragments, [app.viewbinding.FragmentViewBindings]. */
typealias FragmentViewBindings = app.viewbinding.FragmentViewBindings
