package ad.data.request

/** The body of an ad detail fetch, declared with the service that takes it. */
typealias AdRequest = adsapi.AdRequest
