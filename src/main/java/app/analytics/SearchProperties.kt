package app.analytics

import app.search4.SearchInfo
import app.usecase.Converter

/** The flat analytics properties of [searchInfo], which search events merge before their own keys. */
fun Converter<SearchInfo, Map<String, Any?>>.mapSearch(searchInfo: SearchInfo): Map<String, Any?> = apply(searchInfo)
