/*
 * Lets tracking code name analytics.Tracker simply as Tracker; both names are one type.
 */
package tracking

typealias Tracker = analytics.Tracker
