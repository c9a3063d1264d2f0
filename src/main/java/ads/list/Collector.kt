package ads.list

/**
 * Content of the bar under the saved ads list: buttons or the ads count.
 */
interface Collector
