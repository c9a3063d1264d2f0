package app.metro2

import geo.metro.MetroLineApi
import it.mivenia.android.geo.sync.model.SyncPayload
import okhttp3.ResponseBody
import retrofit2.Call

/*
 * The metro line service's calls under the names the line repository uses.
 */

/** Same as [MetroLineApi.syncLines]: the line changes between two versions for [nation] (none: empty). */
internal fun MetroLineApi.requestSync(fromVersion: String, toVersion: String, nation: String?): Call<SyncPayload> =
    syncLines(fromVersion, toVersion, nation.orEmpty())

/** Same as [MetroLineApi.getLineByUrl]: the package a sync payload's url points to. */
internal fun MetroLineApi.fetchPayload(url: String): Call<ResponseBody> = getLineByUrl(url)
