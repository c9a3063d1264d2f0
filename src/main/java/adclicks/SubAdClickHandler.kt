package adclicks

/**
 * The click action of the sub ads listed under the ad's map, under the name the map section
 * gives it: it is [telviro.BranchedFunction1] of kind 5, built with the map section (the sub ad
 * picked is shown on the map).
 */
typealias SubAdClickHandler = telviro.BranchedFunction1
