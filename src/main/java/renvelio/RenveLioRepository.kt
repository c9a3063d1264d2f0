package renvelio

/**
 * The saved-ads collections repository, under the name the view-model factories cast their
 * provider's value to; same as [app.continuations.RenveLioRepository].
 */
typealias RenveLioRepository = app.continuations.RenveLioRepository
