package mappers

import app.login2.UserManager
import storage.StoredValues

/**
 * The privacy manager: consent choices of the account in [loginRepository], kept through
 * [preferenceMapper] and [storedValues]; [kind] selects its role (29: the privacy settings).
 */
class CompositeMapper(
    val loginRepository: UserManager,
    val preferenceMapper: PreferenceMapper,
    val storedValues: StoredValues,
    @JvmField val kind: Int,
)
