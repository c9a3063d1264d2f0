package userdata

import account.AccountRepository
import android.content.Context
import services.PlayServicesConnector

/**
 * The push notifications of the signed-in user, registered through Play services.
 */
class UserNotificationManager(
    val context: Context,
    val servicesConnector: PlayServicesConnector,
    val accountRepository: AccountRepository,
)
