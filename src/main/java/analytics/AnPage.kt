package analytics

import app.analytics2.EntryPoint

/**
 * The page a launch is reported from; the deeplink screen tells a push launch from a link launch
 * with it. The same constants as [EntryPoint].
 */
typealias AnPage = EntryPoint
