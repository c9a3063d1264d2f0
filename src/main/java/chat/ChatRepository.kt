package chat

/**
 * The messaging threads of the signed-in user (a thread with its messages is read by user and
 * thread id), as the chat screens name the repository.
 */
typealias ChatRepository = app.user.repository.MessagingRepositoryImpl
