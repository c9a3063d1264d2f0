package Ed

/** The binding shared by several card and row layouts. */
typealias PolymorphicBinding = app.ui.binding.PolymorphicBinding
