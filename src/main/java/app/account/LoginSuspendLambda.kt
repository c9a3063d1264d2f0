// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.account

import api.AccountApi
import com.google.android.gms.internal.measurement.y1_2
import common.Extensions
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.model.entity.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import outcomes.OutcomeMapper
import reactive.Deferred
import auth.model.LoginFormModel
import usecase.Response

/**
 * Suspend lambda that logs user in with password through the account api and maps the Response to
 * an outcome. invokeSuspend is a two-state machine: label 0 starts the call, and label 1 resumes
 * with its result.
 */
public class LoginSuspendLambda(
    @JvmField val repository: LoginRepository,
    @JvmField val user: User,
    @JvmField val password: String,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val user = this.user
        val password = this.password
        return LoginSuspendLambda(repository, user, password, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope, continuation as Continuation<*>) as LoginSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var value: Any?
        val label = this.label
        if (label != 0) {
            // Any label other than 0 or 1 is an invalid resume.
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume the awaited Response arrives in result; a failed call is rethrown here.
            value = result.getOrThrow()
        } else {
            result.getOrThrow()
            val repository = this.repository
            val api = repository.api as AccountApi
            val user = this.user
            // The email is used as the login. A user without one logs in by username, and the !!
            // throws when both are null.
            var login: String? = user.email
            if (login == null) {
                login = user.username!!
            }
            val deviceInfo = (repository.session as c_2).z()
            val password = this.password
            val form = LoginFormModel(login, password, deviceInfo)
            val observable = Deferred.from(y1_2(api, form, true)).toStream()
            // Set before awaiting, so the resume after a suspension takes the label-1 branch.
            this.label = 1
            value = Extensions.await(observable, this)
            // COROUTINE_SUSPENDED goes back to the caller, and the Response arrives later through
            // resume.
            if (value === suspended) {
                return suspended
            }
        }
        return OutcomeMapper.from(value as Response)
    }
}
