package app.messaging.chat

/** The messaging thread's view model, under the name the thread screen's factory uses. */
typealias ChatViewModel = app.messaging.thread.MessagingThreadDetailViewModel
