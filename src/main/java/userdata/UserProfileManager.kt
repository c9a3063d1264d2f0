package userdata

import account.AccountRepository

/**
 * The profile of the signed-in user.
 */
class UserProfileManager(val accountRepository: AccountRepository)
