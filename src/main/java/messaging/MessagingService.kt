package messaging

/** The messaging web service, as the delegates that wrap it name it. */
typealias MessagingService = messaging.request.MessagingApi
