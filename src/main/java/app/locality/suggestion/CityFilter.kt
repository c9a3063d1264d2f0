package app.locality.suggestion

/**
 * The filter the locality suggestion mappers apply to the cities they are given.
 */
class CityFilter
