package location

/** The places the user can search in, and the user's own position. */
interface LocationRepository
