package clicks

/**
 * Click callback of an agency card.
 */
typealias AgencyClickListener = app.dispatch4.SwitchFunction
