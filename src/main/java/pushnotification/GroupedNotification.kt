/*
 * Another name for Grouped, the form of a search push that carries a group of searches.
 */
package pushnotification

typealias GroupedNotification = Grouped
