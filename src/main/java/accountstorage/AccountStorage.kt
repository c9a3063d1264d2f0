package accountstorage

import com.google.gson.Gson

/**
 * Stores the account data, written and read as JSON with [gson].
 */
class AccountStorage(val gson: Gson)
