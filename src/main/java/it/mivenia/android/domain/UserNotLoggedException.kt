/*
 * Exception with no message or cause, used purely as a signal type.
 */
package it.mivenia.android.domain

class UserNotLoggedException : Exception()
