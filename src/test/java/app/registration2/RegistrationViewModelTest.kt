/*
 * Tests `RegistrationViewModel` under Robolectric with a fake registration source, whose canned
 * reply each test picks through the `viewModel` factory. The tests cover four cases: the route
 * emitted after a successful sign-up, the error state for each kind of refusal, the list of steps
 * for social or phone sign-up, and back navigation relative to the start page.
 */
package app.registration2

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.auth.dto.AuthLoginResponse
import app.auth.event.EmailLoginMethod
import app.config.AppConfig
import app.delegate.BatchSizer
import app.navigation.RegistrationCompleted
import app.registration.RegistrationFormModel
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import appcontext.ContextRepository
import country.DefaultCountryUseCase
import countrycodes.CountryCodeRepository
import countrycodes.CountryCodesDiskDataSourceImpl
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.profile.data.EmailAlreadyExistError
import it.mivenia.android.profile.data.EmailPendingError
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import phone.PhoneCountryFinder
import registration.RegistrationDataSource
import registration.RegistrationResult
import request.RegistrationRequest
import state.EmailAlreadyExists
import state.EmailPending
import state.GenericError
import state.RegistrationStep
import uievent.Close
import userdata.InitialUserData

/**
 * The plain `Application` keeps the app's own application class from starting during these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationViewModelTest {

    private val form = RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, true, false)

    /**
     * `state` seeds the `SavedStateHandle`; by default the server's reply is a failure.
     */
    private fun viewModel(
        state: Map<String, Any?> = emptyMap(),
        initialData: InitialUserData? = null,
        reply: Result2<RegistrationResult> = ErrorState(IllegalStateException()),
    ): RegistrationViewModel {
        val context: Application = RuntimeEnvironment.getApplication()
        val codes = CountryCodeRepository(CountryCodesDiskDataSourceImpl(context.assets, ContextRepository(context, 0), BatchSizer(20)))
        // A dynamic proxy on which every `AppConfig` call returns null.
        val config = Proxy.newProxyInstance(AppConfig::class.java.classLoader, arrayOf(AppConfig::class.java)) { _, _, _ -> null } as AppConfig
        // Answers every registration request with `reply`, whatever it contains.
        val server = object : RegistrationDataSource {
            override suspend fun register(request: RegistrationRequest) = reply
        }
        return RegistrationViewModel(
            SavedStateHandle(state), initialData, server, c_2(context), config, codes, DefaultCountryUseCase(codes), PhoneCountryFinder(codes),
        )
    }

    @Test
    fun anAcceptedEmailSignUpEndsLoadingAndCompletesWithTheEmailMethod() = runBlocking {
        val viewModel = viewModel(reply = Success(RegistrationResult(AuthLoginResponse(email = "ada@example.com"), emptyMap())))
        // Setting `loading` first lets the assertion prove that `register` cleared it.
        viewModel.loading.value = true

        viewModel.register(form)

        assertFalse(viewModel.loading.value)
        // `first()` suspends until the view model emits its first route.
        assertEquals(RegistrationCompleted(EmailLoginMethod), viewModel.routeFlow.first())
    }

    @Test
    fun aRefusedSignUpShowsTheErrorThatMatchesTheServerReason() = runBlocking {
        // A fresh view model for each failure, so no error state carries over between them.
        val errors = listOf(EmailAlreadyExistError(), EmailPendingError(), IllegalStateException("timeout")).map { failure ->
            viewModel(reply = ErrorState(failure)).apply { register(form) }.error.value
        }

        // Each exception type maps to its own state; any other exception becomes `GenericError`
        // carrying its message.
        assertEquals(listOf(EmailAlreadyExists, EmailPending, GenericError("timeout")), errors)
    }

    @Test
    fun aSocialSignUpSkipsTheEmailStepAndThePhoneStepShowsOnlyWhenEnabled() {
        // Initial user data marks the sign-up as social.
        val social = viewModel(initialData = InitialUserData("ada@example.com", "Ada", "Rossi"))
        val withPhone = viewModel(mapOf(RegistrationViewModel.KEY_ENABLE_PHONE_REGISTRATION_STEP to true))

        assertEquals(listOf(RegistrationStep.User, RegistrationStep.Password), social.availableSteps)
        // With the phone flag set, every step is available, in enum order.
        assertEquals(RegistrationStep.entries.toList(), withPhone.availableSteps)
    }

    @Test
    fun backReturnsToThePreviousStepAndClosesOnTheStepTheScreenStartedOn() = runBlocking {
        // The screen starts on page 1 and moves to page 2.
        val viewModel = viewModel(mapOf(RegistrationViewModel.KEY_START_INDEX_PAGE to 1))
        viewModel.incrementPageIndex()

        // The first back returns to page 1; the second, on the start page, emits `Close`.
        viewModel.onBackPressed()
        viewModel.onBackPressed()

        assertEquals(1, viewModel.pageIndex.value)
        assertEquals(Close, viewModel.routeFlow.first())
    }
}
