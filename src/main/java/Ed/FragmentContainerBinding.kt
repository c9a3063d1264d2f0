package Ed

/** The binding of a screen that only hosts a fragment container. */
typealias FragmentContainerBinding = app.ui.binding.FragmentContainerBinding
