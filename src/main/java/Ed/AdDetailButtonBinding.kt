package Ed

/** The binding shared by the ad detail's button layouts. */
typealias AdDetailButtonBinding = app.ui.binding.AdDetailButtonBinding
