package listings

/**
 * The promoted section shown at the top of an ad's detail: a card or the mortgage links, the same
 * sealed family as [app.listings.ParamsMapper].
 */
typealias ParamsMapper = app.listings.ParamsMapper
