/*
 * Empty Exception subclass; catch sites can only distinguish it by its type.
 */
package it.mivenia.android.messaging.data

class WsApiSendMessageError : Exception()
