package session

/**
 * The service the search repository's holder is built on: the messaging API's Retrofit service
 * ([messaging.request.MessagingApi]), as the application component provides it.
 */
typealias SessionRepositoryGateway = messaging.request.MessagingApi
