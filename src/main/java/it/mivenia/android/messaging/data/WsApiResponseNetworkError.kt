/*
 * Carries no message or cause, so only its class identifies this failure.
 */
package it.mivenia.android.messaging.data

class WsApiResponseNetworkError : Exception()
