package consent

import account.AccountInteractor
import common.DefaultProvider
import model.AppFlagsProvider

/**
 * Decides which privacy consents the user of [accountInteractor] is asked for, from the remote
 * flags of [appFlagsProvider]; its work runs on the dispatchers of [dispatchers].
 */
class ConsentManager(
    val accountInteractor: AccountInteractor,
    val appFlagsProvider: AppFlagsProvider,
    val dispatchers: DefaultProvider,
) {
    /** Whether the consents are kept with the account rather than on the device only. */
    fun isAccountConsent(): Boolean = accountInteractor.isLoggedIn()
}
