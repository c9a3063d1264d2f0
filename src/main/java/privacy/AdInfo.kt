package privacy

/** The application's consent manager, when consent is asked at all. */
typealias AdInfo = tracking.ConsentManager
