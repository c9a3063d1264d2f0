package app.registration

import app.registration2.RegistrationState

/** A state of a registration step's form, under the name the step screens' collector casts to. */
typealias FormEvent = RegistrationState

/** The email typed on the email step is not a valid address. */
data object InvalidEmail : RegistrationState
