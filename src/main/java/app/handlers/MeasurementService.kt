package app.handlers

import app.callbacks2.DispatchRunnable
import com.google.android.gms.measurement.internal.a_2
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import support.InitToken
import measurement.MeasurementService as UploadResultListener

/**
 * The upload controller of the measurement service [measurement], set up with [config]: its parts
 * are created and initialized on the worker ([start]), then the waiting batches are uploaded.
 */
class MeasurementService(
    @JvmField val measurement: a_2,
    @JvmField val config: ServiceConfig,
) : UploadResultListener {

    val scheduler = WorkerScheduler()

    val configFlags = ConfigFlags()

    val logger = Logger(measurement.i)

    /** The wall clock of the uploads. */
    val clock: Any = System::currentTimeMillis

    @JvmField
    var callbacks: ServiceCallbacks? = null

    @JvmField
    var database: LocalDatabase? = null

    @JvmField
    var uploadState: UploadState? = null

    @JvmField
    var uploadQueue: UploadQueue? = null

    @JvmField
    var uploadTask: UploadTask? = null

    @JvmField
    var sessionStore: SessionStore? = null

    @JvmField
    var uploadHelper: UploadHelper? = null

    /** How many parts have been initialized. */
    @JvmField
    var initializedCount = 0

    /** How many parts must be initialized: the database, state, queue, uploader and sessions. */
    @JvmField
    val requiredCount = 5

    /** Set once every part is created. */
    @JvmField
    val initialized = AtomicBoolean(false)

    /** The log, for code that calls it as a function. */
    fun logger(): Logger = logger

    /** The database of the stored trigger URIs; fails when it has not been created. */
    val store: LocalDatabase
        get() = database ?: throw IllegalStateException("Upload component not created")

    /** Checks that the call runs on the service's worker. */
    fun checkOnWorkerThread() {
        scheduler.verifyThread()
    }

    /**
     * The saved state bundle the service keeps for [appId]; the service keeps one, for its own app,
     * so another app gets an empty bundle.
     */
    fun getBundleForApp(appId: String?): android.os.Bundle =
        if (appId == null || appId == measurement.a.packageName) measurement.h.triggerUriState.getBundle() else android.os.Bundle()

    /** The consent settings saved for [appId] (from the service's own settings, source 100). */
    fun getConsentSettings(@Suppress("UNUSED_PARAMETER") appId: String?): ViewEventListener =
        ViewEventListener.parse(100, measurement.h.getConsentSettings())

    /** What the service keeps about the app of [config]: its app instance id. */
    fun loadInstanceInfo(config: ConfigRecord): InstanceInfo =
        InstanceInfo(config.appId, measurement.h.getAppInstanceId())

    /** Creates and initializes the parts on the worker. */
    fun start() {
        scheduler.post(DispatchRunnable(this, InitToken))
    }

    /** Uploads the waiting batches, once initialized. */
    fun startUploads() {
        scheduler.verifyThread()
        if (!initialized.get()) return
        uploadState?.lastUploadTime?.set(System.currentTimeMillis())
        val queue = uploadQueue ?: return
        val task = uploadTask ?: return
        var batch = queue.poll()
        while (batch != null) {
            task.upload(batch)
            batch = queue.poll()
        }
    }

    override fun onUploadResult(name: String?, code: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        if (error != null) logger.warning.logArgs(name, error, "Upload failed. Name, error")
        callbacks?.onUploadEnded(name, code)
    }

    companion object {
        /** Fails when [component] (a part of the upload controller) has not been created. */
        @JvmStatic
        fun checkInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Upload component not created")
        }
    }
}
