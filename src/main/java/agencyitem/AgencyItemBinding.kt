package agencyitem

/**
 * Views of an agency card in the agencies list.
 */
typealias AgencyItemBinding = app.ui.binding.AdDetailLayoutBinding
