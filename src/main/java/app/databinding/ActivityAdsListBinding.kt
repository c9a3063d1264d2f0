package app.databinding

/** Views of the saved-ads list screen: the coordinator layout with its toolbar. */
typealias ActivityAdsListBinding = app.ui.binding.CoordinatorToolbarBinding
