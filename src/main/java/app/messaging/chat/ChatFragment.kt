package app.messaging.chat

/** The messaging thread screen, under the name its view model factory uses. */
typealias ChatFragment = app.messaging.thread.MessagingFragment
