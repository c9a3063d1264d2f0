package messaging

import account.AccountRepository
import common.CoreModule
import userdata.UserNotificationManager

/**
 * The user's message threads: read through [messagingRemoteSource] for the signed-in account.
 */
class MessagingRepository(
    val messagingRemoteSource: MessagingRemoteSource,
    val accountRepository: AccountRepository,
    val userNotificationManager: UserNotificationManager,
    val coreModule: CoreModule,
)
