/*
 * Gson type token for reading and writing a nullable list of nullable locality suggestions.
 */
package it.mivenia.android.geo.locality.data.datasource

import com.google.gson.reflect.TypeToken
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

internal class RecentLocalityGsonType : TypeToken<List<LocalitySearchSuggestion?>?>()
