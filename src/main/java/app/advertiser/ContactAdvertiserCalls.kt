package app.advertiser

import app.navigation.NavigationAction
import app.usecase.Result2
import contactreason.ContactRequest
import payload.ContactPayload
import q.CallAdvertiserPresenter

/*
 * The calls the contact form's view model makes, under the names it uses.
 */

/** Sends [event] to the screen, like any route of the form. */
internal fun ContactAdvertiserViewModel.sendEvent(event: NavigationAction) {
    sendRoute(event)
}

/** Sends the contact [request], tracked with [payload]; the lead on success. */
internal suspend fun CallAdvertiserPresenter.currentTime(request: ContactRequest, payload: ContactPayload): Result2<*> =
    sendContactRequest(request, payload)

/** Keeps [value] in the saved state under [key], as the form's fields are kept. */
internal fun androidx.lifecycle.SavedStateHandle.put(value: Any?, key: String) {
    set(key, value)
}
