/*
 * Plain Exception subtype with no fields, message or cause; matched by class alone.
 */
package it.mivenia.android.messaging.data

class WsApiUnauthorizedUser : Exception()
