package userdata

import account.AccountRepository

/**
 * The browsing history of the signed-in user.
 */
class UserHistoryManager(val accountRepository: AccountRepository)
