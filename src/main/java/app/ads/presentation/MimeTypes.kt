package app.ads.presentation

import okhttp3.MediaType

/** The MIME type of this media type, as "type/subtype" without its parameters (such as charset). */
val MediaType.mimeType: String
    get() = "$type/$subtype"
