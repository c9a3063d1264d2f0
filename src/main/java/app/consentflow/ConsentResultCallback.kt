package app.consentflow

import app.map.input.DeferredAction

/**
 * What runs once the consent step is done: the deferred action whose kind 2 moves the onboarding
 * consent screen to its next page.
 */
typealias ConsentResultCallback = DeferredAction
