package app.usecases

/** The messaging calls of the signed-in user (threads read by user and thread id), under the name the thread and deeplink factories use. */
typealias MessagingUseCase = app.core.MultiPurposeHelper
