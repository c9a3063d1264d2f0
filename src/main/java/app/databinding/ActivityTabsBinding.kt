package app.databinding

/** Views of the tabs screen. */
typealias ActivityTabsBinding = bindings.ActivityTabsBinding
