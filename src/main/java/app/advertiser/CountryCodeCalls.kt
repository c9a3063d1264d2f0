package app.advertiser

import app.usecase.Result2
import country.DefaultCountryUseCase
import io.sentry.clientreport.a_2
import it.mivenia.android.model.entity.User
import phone.PhoneCountryFinder

// The sources the contact form's phone field starts from (emitCountryCodes), under the names the
// form uses.

/**
 * The current user as the user store has it: a success with the user, or the failure (already
 * logged) when no current user with an id is stored.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun a_2.getCurrentUser(): Result2<User?> = m() as Result2<User?>

/** The country code a new phone number starts with: the app's country among the known codes. */
internal val ContactAdvertiserViewModel.countryCodeProvider: DefaultCountryUseCase
    get() = DefaultCountryUseCase(countryCodesRepository)

/** Finds the country of a stored phone number from its international prefix. */
internal val ContactAdvertiserViewModel.preferences: PhoneCountryFinder
    get() = PhoneCountryFinder(countryCodesRepository)
