package agency.detail

/**
 * Loads one page of the agency's ads again; the same work as the filtered page load, whose flag
 * asks for the reload.
 */
internal typealias ReloadPageLambda = LoadFilteredLambda
