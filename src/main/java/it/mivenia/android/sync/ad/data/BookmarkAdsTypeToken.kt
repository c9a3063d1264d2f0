/*
 * Gives Gson the full generic ApiResponse of BookmarkAds type, which erasure would otherwise lose.
 */
package it.mivenia.android.sync.ad.data

import com.google.gson.reflect.TypeToken

import bookmarks.BookmarkAds

import it.mivenia.android.core.models.data.ApiResponse

class BookmarkAdsTypeToken : TypeToken<ApiResponse<BookmarkAds>>()
