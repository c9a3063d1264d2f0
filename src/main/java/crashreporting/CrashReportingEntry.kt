package crashreporting

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tasksupport.TaskSource

/**
 * Entry to Crashlytics' state the application adjusts at start: whether the previous run crashed
 * and the data-collection setting. Crashlytics keeps these in package-private fields, so they are
 * mirrored here and changes are forwarded to [FirebaseCrashlytics].
 */
class CrashReportingEntry private constructor(context: Context) {

    @JvmField
    val core = Core(context)

    /** Crashlytics' core state. */
    class Core(context: Context) {
        /** True when the previous run of the app ended in a crash. */
        val crashedLastRun: Boolean
            get() = FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()

        @JvmField
        val dataCollection = DataCollection(context)
    }

    /** The data-collection arbiter: the manifest setting, its override and the pending task. */
    class DataCollection(context: Context) {
        /** Crashlytics' own preference file, where the collection choice is persisted. */
        @JvmField
        val preferences: SharedPreferences =
            context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)

        @JvmField
        val taskLock = Any()

        /** True while the manifest setting decides. */
        @JvmField
        var usingManifestSetting = true

        /** The explicit choice; it is handed on to Crashlytics when set. */
        var enabledOverride: Boolean? = null
            set(value) {
                field = value
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(value)
            }

        /** Completed once collection is enabled. */
        @JvmField
        var dataCollectionTask: Any = TaskSource()

        @JvmField
        var taskResolved = false

        fun isCollectionEnabled(): Boolean =
            enabledOverride ?: if (preferences.contains("firebase_crashlytics_collection_enabled")) {
                preferences.getBoolean("firebase_crashlytics_collection_enabled", true)
            } else {
                FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled
            }
    }

    companion object {
        @Volatile
        private var instance: CrashReportingEntry? = null

        /** The entry for the default Firebase app; Firebase must be initialized. */
        @JvmStatic
        fun getInstance(): CrashReportingEntry =
            instance ?: synchronized(this) {
                instance ?: CrashReportingEntry(FirebaseApp.getInstance().applicationContext).also { instance = it }
            }
    }
}
