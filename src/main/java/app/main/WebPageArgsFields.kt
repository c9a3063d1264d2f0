package app.main

import webview.WebPageArgs

/**
 * Which configured web page [WebPageArgs.type] names: the in-app types 0 to 8 are the [WebKind]
 * entries in their order (3, [WebKind.EntryPoint], is the one that may carry its own url). The
 * external types 9 and 10 name no in-app page and must not be read here.
 */
val WebPageArgs.kind: WebKind
    get() = WebKind.entries[type]

/** The tracking query ("from") added to the page's address. */
val WebPageArgs.params: Map<String, String>?
    get() = source

/** The id put in the "${'$'}{id}" placeholder of the legacy token page: the "id" entry of [WebPageArgs.source]. */
val WebPageArgs.id: String?
    get() = source?.get("id")
