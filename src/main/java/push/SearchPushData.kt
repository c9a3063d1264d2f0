/*
 * Gives the push package a name for pushnotification.AdDetailDao, what search pushes carry.
 */
package push

typealias SearchPushData = pushnotification.AdDetailDao
