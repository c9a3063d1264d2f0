package fragmentbinding

/**
 * View binding properties for fragments; same as [app.viewbinding.FragmentViewBindings].
 */
typealias FragmentViewBindings = app.viewbinding.FragmentViewBindings
