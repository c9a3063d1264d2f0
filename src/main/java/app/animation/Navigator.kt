/*
 * Bundles many single-method callbacks into one class whose behaviour is chosen by kind.
 * onEnabledChanged, mapError, registerComponents and dispatchVisit switch on kind, while navigate
 * and the other overrides ignore it, and unmatched kinds fall to an else branch. onEnabledChanged
 * does the most work: it turns on crash handling, error-report upload or ANR detection when
 * enabled. The process-wide state it uses lives in other objects (CrashHandler.instance,
 * ShieldState, CrashGuard, AnrHandler.enabled). Locks and an atomic flag keep the crash handler
 * and ANR detector from being installed again while already set.
 */
package app.animation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ads.model.MessagingThread
import app.analytics2.EntryPoint
import it.mivenia.android.messaging.thread.presentation.MessagingThreadDetailSlidingActivity
import android.util.Log
import app.anr.AnrDetector
import anr.AnrHandler
import api.SortDirection
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import comparators.ReportComparator
import components.ComponentContainer
import converters.EnumConverter
import crash.CrashHandler
import defaults.EmptyValue
import encoders.ReportEncoder
import errors.ErrorReport
import factories.ComponentFactory
import fallbacks.ErrorFallback
import features.BatchPreparer
import features.Feature
import features.FeatureCallback
import features.FeatureManager
import features.Utility
import filters.ReportFileFilter
import graph.Requests
import guard.CrashGuard
import holders.ValueHolder
import instrument.InstrumentUtils
import instrumentdata.ReportCallback
import java.io.File
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import mappers.ErrorMapper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import outcomes.Outcome
import reports.Report
import reports.ReportFiles
import results.ResultMapper
import sdk.BatchTask
import sdk.RequestBatch
import com.facebook.FacebookSdk
import sdk.UserSettings
import shield.ShieldState
import startup.PendingReports
import styled.StyledText
import text.OffsetMapping
import text.TextTransformation
import text.TransformedText
import transform.Transformer
import transitions.ListenerNotifier
import transitions.Transition
import transitions.TransitionListener

// Each instance serves a single callback, selected by kind.
class Navigator(val kind: Int) : AnimationSpec, EnumConverter, ComponentFactory, ListenerNotifier,
    FeatureCallback, Transformer, ErrorMapper, ErrorFallback, TextTransformation, ResultMapper
{
    // function is not kept; only kind decides behaviour.
    constructor(function: Function1<*, *>, kind: Int) : this(kind)

    /**
     * Opens the messaging [thread] as a screen of its own, through [launcher]; [entryPoint] tells
     * analytics where it was opened from.
     */
    fun navigate(
        thread: MessagingThread,
        entryPoint: EntryPoint?,
        context: Context,
        launcher: ActivityResultLauncher<in Intent>,
    ) {
        // Casting the entry point to a nullable Parcelable selects the Parcelable overload of
        // putExtra and lets a null entry point through.
        val intent = Intent(context, MessagingThreadDetailSlidingActivity::class.java)
            .putExtra("arg_thread", thread)
            .putExtra("entry_point", entryPoint as android.os.Parcelable?)
        // null passes no launch options.
        launcher.launch(intent, null)
    }

    override fun isSupported(): Boolean
    {
        // Always false, whatever kind is.
        return false
    }

    override fun createAnimator(text: StyledText): TransformedText
    {
        // Text comes back unchanged with identity offsets, so cursor positions map one to one.
        return TransformedText(text, OffsetMapping.IDENTITY)
    }

    override fun mapFraction(f: Float): Float
    {
        // Fractions pass through unchanged (0.3 stays 0.3), which gives linear timing.
        return f
    }

    override fun apply(o: Any?): Any?
    {
        // o must be a Report, otherwise the cast throws; the encoded string is returned as UTF-8
        // bytes.
        return ReportEncoder.INSTANCE.encode(o as Report).toByteArray(Charset.forName("UTF-8"))
    }

    override fun onEnabledChanged(enabled: Boolean)
    {
        when (kind)
        {
            15 ->
            {
                // Disabling does nothing here; nothing installed earlier is removed.
                if (!enabled) return
                // Under the lock, pending reports are sent first when auto logging is on. Then the
                // current default handler is handed to a new CrashHandler before that handler
                // replaces it. A second enable only logs a warning.
                synchronized(CrashHandler.LOCK)
                {
                    if (UserSettings.isAutoLogEnabled()) {
                        PendingReports.send()
                    }
                    if (CrashHandler.instance != null) {
                        Log.w("H5.a", "Already enabled!")
                    } else {
                        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                        val handler = CrashHandler(previousHandler)
                        CrashHandler.instance = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                    }
                }
                // Shield work runs only when the CrashShield feature is on, and CrashGuard.enabled
                // is set even when no reports are sent.
                if (FeatureManager.isEnabled(Feature.CrashShield))
                {
                    ShieldState.enabled = true
                    if (UserSettings.isAutoLogEnabled() && !Utility.isRestricted())
                    {
                        val reportDir = InstrumentUtils.getReportDir()
                        // A missing directory and a failed listing, where listFiles returns null,
                        // both give an empty array, so the loop does nothing.
                        val files: Array<File> =
                            if (reportDir == null) arrayOf()
                            else reportDir.listFiles(ReportFileFilter(5)) ?: arrayOf()
                        val requests = ArrayList<Any?>()
                        for (file in files)
                        {
                            // Invalid files are skipped. Each valid one becomes a POST to
                            // "<application id>/instruments" carrying its text under crash_shield
                            // and a ReportCallback holding that data.
                            val data = ReportFiles.load(file)
                            if (data.isValid())
                            {
                                val params = JSONObject()
                                try {
                                    params.put("crash_shield", data.toString())
                                    requests.add(
                                        Requests.newPost(
                                            null,
                                            String.format("%s/instruments", FacebookSdk.getApplicationId()),
                                            params,
                                            ReportCallback(data, 0)
                                        )
                                    )
                                } catch (e: JSONException) {
                                    // a report that cannot be serialized is skipped
                                }
                            }
                        }
                        // All requests go into one RequestBatch, which is prepared and then run on
                        // the SDK executor; nothing is sent for an empty list.
                        if (requests.isNotEmpty())
                        {
                            val batch = RequestBatch(requests)
                            BatchPreparer.prepare(batch)
                            BatchTask(batch).executeOnExecutor(FacebookSdk.getExecutor())
                        }
                    }
                    CrashGuard.enabled = true
                }
                FeatureManager.isEnabled(Feature.ThreadCheck)
            }

            16 ->
            {
                if (!enabled) return
                // Same gate as kind 15: upload happens only with auto logging on and
                // Utility.isRestricted false.
                if (UserSettings.isAutoLogEnabled() && !Utility.isRestricted())
                {
                    val reportDir = InstrumentUtils.getReportDir()
                    val files: Array<File> =
                        if (reportDir == null) arrayOf()
                        else reportDir.listFiles(ReportFileFilter(6)) ?: arrayOf()
                    val reports = ArrayList<ErrorReport>()
                    for (file in files)
                    {
                        val report = ErrorReport()
                        val name = file.name
                        report.filename = name
                        // Each file is read by its name. A missing timestamp becomes 0, and a
                        // missing error_message stays null, which drops that file at the check
                        // below.
                        val json = InstrumentUtils.readFile(name)
                        if (json != null) {
                            report.timestamp = json.optLong("timestamp", 0L)
                            report.errorMessage = json.optString("error_message", null)
                        }
                        if (report.errorMessage != null && report.timestamp != null) {
                            reports.add(report)
                        }
                    }
                    // Sorting happens before truncation, so the comparator decides which reports
                    // survive when there are more than 1000. With 1500 reports, indexes 0 to 999
                    // are sent.
                    reports.sortWith(ReportComparator(7))
                    // At most 1000 reports are sent at once.
                    val array = JSONArray()
                    var i = 0
                    while (i < reports.size && i < 1000) {
                        array.put(reports[i])
                        i++
                    }
                    InstrumentUtils.sendReports("error_reports", array, ReportCallback(reports, 1))
                }
            }

            else ->
            {
                if (!enabled) return
                // The class-level lock and the getAndSet flag let only the first enable through;
                // later ones find the flag already true.
                synchronized(AnrHandler::class.java)
                {
                    // The whole block is skipped while CrashGuard reports AnrHandler as crashing.
                    if (!CrashGuard.isCrashing(AnrHandler::class.java))
                    {
                        try {
                            if (!AnrHandler.enabled.getAndSet(true))
                            {
                                if (UserSettings.isAutoLogEnabled()) {
                                    AnrHandler.sendPendingReports()
                                }
                                if (!CrashGuard.isCrashing(AnrDetector::class.java))
                                {
                                    // The nested try charges a scheduling failure to AnrDetector
                                    // rather than AnrHandler, so CrashGuard tracks each class
                                    // separately.
                                    try {
                                        // Detection starts immediately and reruns every 500 ms.
                                        AnrDetector.scheduler.scheduleWithFixedDelay(
                                            AnrDetector.task, 0L, 500L, TimeUnit.MILLISECONDS
                                        )
                                    } catch (e: Throwable) {
                                        CrashGuard.handle(AnrDetector::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handle(AnrHandler::class.java, e)
                        }
                    }
                }
            }
        }
    }

    override fun mapError(o: Any?): Any?
    {
        // Every kind other than 25 and 26 treats o as a Throwable, so any other input throws
        // ClassCastException.
        return when (kind) {
            25 -> (o as ValueHolder).value
            26 -> EmptyValue.INSTANCE
            else -> Outcome.failure(o as Throwable)
        }
    }

    override fun registerComponents(container: ComponentContainer): Any?
    {
        // A new registrar is built on each call. Kinds 18, 19 and 20 pick TransportRegistrar
        // components 2, 1 and 0, in reverse order, and each chosen factory creates the value from
        // container.
        return when (kind) {
            18 -> TransportRegistrar().components[2].factory.create(container)
            19 -> TransportRegistrar().components[1].factory.create(container)
            20 -> TransportRegistrar().components[0].factory.create(container)
            else -> FirebaseInstallationsRegistrar().components[0].factory.create(container)
        }
    }

    override fun dispatchVisit(listener: TransitionListener, transition: Transition, reversed: Boolean)
    {
        // reversed is ignored. Kinds 10 to 13 call start, end, cancel and pause, and any other
        // kind calls resume.
        when (kind) {
            10 -> listener.onStart(transition)
            11 -> listener.onEnd(transition)
            12 -> listener.onCancel(transition)
            13 -> listener.onPause()
            else -> listener.onResume()
        }
    }

    override fun sortDirectionToString(o: Any?): Any
    {
        // A SortDirection constant with an ordinal beyond 1 throws NoWhenBranchMatchedException.
        return when ((o as SortDirection).ordinal) {
            0 -> "DESC"
            1 -> "ASC"
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // open adds FLAG_ACTIVITY_NEW_TASK so context may be a non-Activity context, which Android
    // requires when starting an activity outside an existing task.
    companion object {
        /** Opens [route] from [context]: the app's main screen, given the route's id under "route". */
        fun open(context: Context, route: routes.Route) = context.startActivity(Intent(context, it.mivenia.android.MainActivity::class.java).putExtra("route", route.id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
