package agency.detail

/**
 * The agency detail screen's callbacks under the name its lazy values use: kind 6 builds the view
 * model from the screen's factory, the same callback the fragment's view model extras are built
 * with.
 */
typealias DetailLambda = AgencyDetailFunction1
