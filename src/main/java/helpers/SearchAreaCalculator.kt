package helpers

import filters.FiltersManagerFactory

/**
 * What the size of the area of a search is computed with: the [polygonCalculator] for drawn or
 * bounded areas, and the [filtersFactory] to read the metro stations of a search.
 */
open class SearchAreaCalculator(
    val polygonCalculator: PolygonAreaCalculator,
    val filtersFactory: FiltersManagerFactory,
)
