package costs

/**
 * Maps the ad's costs to the costs section; the presenter keeps the one bound to its banner.
 */
class CostsMapper
