/*
 * Names pushnotification.PushMessageHandler, the handler of one push service's messages and token.
 */
package pushapi

typealias PushHandler = pushnotification.PushMessageHandler
