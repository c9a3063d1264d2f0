package bindings

/** Views of the tabs screen: the coordinator with its toolbar that the screen's observer reads. */
typealias ActivityTabsBinding = app.ui.binding.CoordinatorToolbarBinding2
