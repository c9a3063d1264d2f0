package app.account

import app.actions.HandlerLambda
import auth.model.SocialLoginFormModel
import agency.map.LambdaDispatch
import app.handlers.ProfileData
import app.usecase.BaseUseCase
import app.usecase.Result2

class SocialLoginOperation(val enabled: Boolean, val repository: ProfileData, val deps: PushManager, val formModel: SocialLoginFormModel) : BaseUseCase() {

    /**
     * A login as the login screen starts it, with the account service, the session's user manager
     * and the request: the account data and push registration of the application, and the form of
     * the request's account type, token and device fingerprint.
     */
    constructor(
        enabled: Boolean,
        accountService: accountapi.AccountApi,
        sessionManager: app.login2.UserManager,
        request: loginrequest.SocialLoginRequest,
    ) : this(
        enabled,
        sensor.BundleUtils.profileData(app.usecase.AppServiceLocator.appContext()),
        DevicePushManager(app.usecase.AppServiceLocator.appContext()),
        SocialLoginFormModel(
            app.social.SocialUser(null, null, null, null, null, null, request.accountType, request.socialToken),
            request.deviceFingerprint,
        ),
    )

    /**
     * Builds the same login request as the coroutine version, then maps the result through the
     * dispatch handlers and sends failures to the error handler.
     */
    override fun createObservable(): Pm.h_2<*> {
        val userData = repository
        val registrationContext = io.sentry.internal.debugmeta.c_2(21, userData, formModel)
        val trackingFlow = Pm.s_2.b(registrationContext)
        val mapResult = trackingFlow.f()
        val locationModel = mapResult.e(LambdaDispatcher(LambdaDispatch(5), 1))
        val storeHandler = HandlerLambda(this, 5)
        val chatHandler = LambdaDispatcher(storeHandler, 2)
        val filterChain = locationModel.f(chatHandler)
        val errorState = SocialLoginErrorHandler(this)
        val notifier = Tm.e_2.a
        val errorHandler = io.sentry.internal.debugmeta.c_2(11, notifier, errorState)
        val model = Um.k_2(filterChain, errorHandler, 0)
        return Pm.h_2.i(model)
    }

    /** Runs the login; [callback] gets its result, or the [Throwable] it failed with. */
    fun start(callback: (Any?) -> Unit) = execute(object : reactive.BaseSubscriber() {
        override fun onNext(data: Any?) = callback(data)
        override fun onError(throwable: Throwable) = callback(throwable)
    })

    /** Cancels the login in flight; its result, if one comes, is dropped. */
    fun cancel() = unsubscribe()
}
