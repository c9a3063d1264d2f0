package user

import app.account.PushManager
import app.delegate.BatchSizer
import app.login2.UserManager
import io.sentry.clientreport.a_2
import io.sentry.internal.debugmeta.c_2

/**
 * The main screen's user actions and their collaborators: the users ([accountRepository]), the
 * crash reporter's holder ([debugMeta]), the push registration ([pushManager]), the client report
 * the failures go to ([clientReport]) and the dispatchers the work runs on.
 */
class UserInteractor(
    val accountRepository: UserManager,
    val debugMeta: c_2,
    val pushManager: PushManager,
    val clientReport: a_2,
    val dispatchers: BatchSizer,
)
