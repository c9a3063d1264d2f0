package app.flavors

import app.links.ExternalLinkPolicy

/** Decides, for the deeplink screen, which external links a flavor lets the app open. */
interface DeeplinkHandler : ExternalLinkPolicy
