package ad.data.request

/** An ad detail as the server sends it, declared with the service that returns it. */
typealias AdPayload = adsapi.AdPayload
