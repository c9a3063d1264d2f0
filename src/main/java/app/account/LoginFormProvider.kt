/*
 * Builds the use case's stream. A Deferred made from api and loginFormModel, with false as the
 * third argument, is turned into a Stream and assembled inside a HookedStream. The HookedStream
 * pairs it with an observer built around a CallbackDispatcher.
 */
package app.account

import api.AccountApi
import com.google.android.gms.internal.measurement.y1_2
import functions.Action
import functions.Actions
import io.sentry.internal.debugmeta.c_2
import operators.HookedStream
import reactive.Deferred
import reactive.Stream
import auth.model.LoginFormModel
import session.SessionStore
import settings.ActionDispatcher
import tracking.Tracker
import usecase.ObservableUseCase

public class LoginFormProvider(
    @JvmField val api: AccountApi,
    @JvmField val loginHandler: LoginRepository,
    @JvmField val sessionStore: SessionStore,
    @JvmField val tracker: Tracker,
    @JvmField val loginFormModel: LoginFormModel,
) : ObservableUseCase() {
    override fun createObservable(): Stream {
        val api = this.api
        val loginFormModel = this.loginFormModel
        val observable = Deferred.from(y1_2(api, loginFormModel, false)).toStream()
        val handler = ActionDispatcher(this, 4)
        // Kind 0 makes the dispatcher's subscribe pass each value straight to
        // ActionDispatcher(this, 4).
        val consumer = CallbackDispatcher(handler, 0)
        val onComplete: Action = Actions.EMPTY
        val observer = c_2(11, consumer, onComplete)
        return Stream.assemble(HookedStream(observable, observer, 0))
    }
}
