package account

import accountstorage.AccountStorage
import android.content.Context
import clock.TimeProvider

/**
 * The signed-in account of the app: kept in [accountStorage], with times read from [timeProvider].
 */
class AccountRepository(
    val context: Context,
    val accountStorage: AccountStorage,
    val timeProvider: TimeProvider,
)
