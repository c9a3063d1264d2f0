/*
 * Gives the push package the name DefaultPushHandler for app.push.FcmPushHandler.
 */
package push

typealias DefaultPushHandler = app.push.FcmPushHandler
