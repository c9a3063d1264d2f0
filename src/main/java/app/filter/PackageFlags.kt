package app.filter

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.RequiresApi
import app.search4.SearchEntrySource
import java.io.Serializable

/**
 * Typed reads and flag objects of the newer Android APIs (33 and 34), for callers that keep the
 * older untyped calls for older releases.
 */
object PackageFlags {
    /** No extra flags for intent queries. */
    @RequiresApi(33)
    fun resolveInfoFlags(): PackageManager.ResolveInfoFlags = PackageManager.ResolveInfoFlags.of(0L)

    /** No extra flags for application info lookups. */
    @RequiresApi(33)
    fun allFlags(): PackageManager.ApplicationInfoFlags = PackageManager.ApplicationInfoFlags.of(0L)

    @RequiresApi(34)
    fun readDialogTrigger(arguments: Bundle): Serializable? =
        arguments.getSerializable("extra_update_dialog_trigger_args", SearchEntrySource::class.java)

    @RequiresApi(34)
    fun getAnalyticsArgs(arguments: Bundle): Serializable? =
        arguments.getSerializable("extra_search_analytics_args", HashMap::class.java)

    @RequiresApi(34)
    fun getTotalResultsArgs(arguments: Bundle): Serializable? =
        arguments.getSerializable("extra_search_total_results_args", Integer::class.java)

    @RequiresApi(34)
    fun getAreaSurfaceArgs(arguments: Bundle): Serializable? =
        arguments.getSerializable("extra_search_area_surface_args", java.lang.Long::class.java)

    @RequiresApi(34)
    fun getSaveDialogTriggerArgs(arguments: Bundle): Serializable? =
        arguments.getSerializable("extra_save_dialog_trigger_args", SearchEntrySource::class.java)
}
