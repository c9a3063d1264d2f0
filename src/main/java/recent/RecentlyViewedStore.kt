package recent

import account.AccountRepository
import com.google.gson.Gson

/**
 * The ads the signed-in user viewed lately, stored as JSON.
 */
class RecentlyViewedStore(val gson: Gson, val accountRepository: AccountRepository)
