package app.events

/** Named values in the order they were set, under the name the search tracking params use. */
typealias ResponseMap = response.ResponseMap
