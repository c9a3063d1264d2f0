package ads.list

/**
 * Controls an ads list from outside the list fragment; the fragment keeps it while attached.
 */
interface AdsListController
