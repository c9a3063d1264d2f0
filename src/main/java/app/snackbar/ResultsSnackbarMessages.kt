package app.snackbar

/**
 * A confirmation the search results screen shows in its snackbar once another screen reports back.
 */
sealed interface ResultsSnackbarMessage

/** The search shown in the results was edited and saved. */
object SearchEditedMessage : ResultsSnackbarMessage

/** The search shown in the results was deleted. */
object SearchDeletedMessage : ResultsSnackbarMessage

/** A visit to the ad was booked with the advertiser. */
object VisitRequestBookedMessage : ResultsSnackbarMessage

/** The advertiser of the ad was contacted. */
object AdvertiserContactedMessage : ResultsSnackbarMessage
