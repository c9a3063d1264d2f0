package hosts

/** The providers whose branded link hosts the deeplink screen knows, keyed as the push providers. */
typealias DeeplinkHost = app.push.PushProvider
