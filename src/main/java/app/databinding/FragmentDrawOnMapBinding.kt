package app.databinding

/** The draw-on-map screen's views. */
typealias FragmentDrawOnMapBinding = app.ui.binding.FragmentDrawOnMapBinding
