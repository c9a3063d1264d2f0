package sorting

/**
 * Sorts the ad detail sections, injected into the presenter.
 */
class SectionSorter
