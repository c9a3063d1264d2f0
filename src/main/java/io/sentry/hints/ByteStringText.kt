package io.sentry.hints

import okio.ByteString

/**
 * The text of these bytes decoded as UTF-8. Okio decodes the text once and keeps it with the bytes
 * itself, so the text a caller hands over when building the bytes needs no keeping here.
 */
var ByteString.utf8: String?
    get() = utf8()
    set(@Suppress("UNUSED_PARAMETER") value) {}
