/*
 * Another name for Single, the form of a search push that carries one search.
 */
package pushnotification

typealias SingleNotification = Single
