package app.location

/** Remote source of the places (zones) the user can search in. */
interface LocationRepository
