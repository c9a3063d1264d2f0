/*
 * Marker exception with no message or cause, told apart only by its type.
 */
package it.mivenia.android.messaging.data

class WsApiResponseDataError : Exception()
