/*
 * Routes many unrelated callback interfaces through one class and selects behaviour by what is
 * stored in target. Only g also branches on kind. Each constructor fixes kind and either stores
 * the object it is given or builds one, such as a thread pool or a set of fling values. Every
 * overridden method then casts target to the exact type it needs. A method called on an instance
 * whose target holds another type fails with a ClassCastException, and one whose target is null
 * fails with a NullPointerException. Location registration is the only shared state: a static
 * registry of callbacks keyed by hash code, written by one method and cleared by another.
 */
package k

import D1.A0_2
import D1.a
import D1.b
import D1.c
import D1.d
import D1.T_2
import D1.b0_2
import D1.w0_2
import D1.x0_2
import D1.y0_2
import D1.z0_2

import androidx.core.view.WindowInsetsCompat
import it.mivenia.android.R
import navigation.AdDetailInput
import navigation.SubAdDetailInput

import Jm.a
import Jm.h
import Im.m

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.internal.measurement.y1_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.location.LocationRequest

import app.handlers.t0_2

import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.data.network.ApiServerException

import java.io.Serializable
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

import q.E0_2
import q.U_2
import q.X0_2
import q.h1_2
import q.i1_2

import agency.detail.AgencyDetailFragment
import app.feedback.a
import retrofit2.Response
import w7.H
import w7.f
import w7.i
import w7.m
import w7.w
import api.ApiService
import callback.PositionCallback
import location.LocationCallbackAdapter
import location.LocationCallbackRegistry
import location.TaskResultListener
import outcome.Failure
import app.usecase.Success
import position.PositionRequest
import request.ApiRequest
import tracking.AdSource

/**
 * Each instance serves one role, set by its constructor. The interface methods that do nothing for
 * a role are implemented as empty bodies, so any of them can be called without effect.
 */
class TaggedDispatcher : D1.x_2, X0_2, DFS.Neighbors<ClassDescriptor>, E0_2, U_2, r2.b_2, h2.a_2, u8.a_2, z6.j_2, Db.c_2, com.google.android.gms.tasks.OnCompleteListener<Any?> {
    /**
     * g reads it: 0 runs the content-view margin and status guard path, and every other value runs
     * the bottom sheet path.
     */
    val kind: Int
    /**
     * Mutable and nullable, and cast without checks by almost every method, so it must hold the
     * type the called method expects.
     */
    var target: Any? = null

    /**
     * Leaves target null, so only methods that never touch target can be used on such an instance.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /** Built for [target] with the kind that [dispatchers] carries. */
    constructor(target: Any?, dispatchers: app.delegate.BatchSizer) : this(target, dispatchers.kind)

    /**
     * Gives the DFS the neighbours of descriptor. For each type from descriptor.j().a(), it keeps
     * the classifier only when it is a ClassDescriptor. It then substitutes the result of target's
     * f when that is not null, so mapped classes replace originals while unmapped ones pass
     * through. Classifiers that are not class descriptors are dropped, so the returned list may be
     * shorter than the supertype collection.
     */
    override fun getNeighbors(descriptor: ClassDescriptor): Iterable<ClassDescriptor> {
        val supertypes = descriptor.j().a()
        val list = ArrayList<ClassDescriptor>()
        for (type in supertypes) {
            val classifier = type.L0().b()
            var mapped: ClassDescriptor? = null
            val original: ClassifierDescriptor? = classifier?.a()
            val classDescriptor: ClassDescriptor? = original as? ClassDescriptor
            if (classDescriptor != null) {
                // target is cast only when a class descriptor is found, so a descriptor with no
                // class supertypes never touches target.
                mapped = (target as JvmBuiltInsCustomizer).f(classDescriptor)
                if (mapped == null) {
                    mapped = classDescriptor
                }
            }
            if (mapped != null) {
                list.add(mapped)
            }
        }
        return list
    }

    /**
     * Only logs a fixed diagnostic message; no result code or state changes.
     */
    override fun i() {
        Log.d(
            "ProfileInstaller",
            "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

    /**
     * Applies window insets. Kind 0 moves the content view's margins to the insets, then creates,
     * resizes or hides the status guard view. It may return insets whose top is consumed. Any
     * other kind re-registers the bottom sheet edge-to-edge callback and returns the insets
     * unchanged.
     */
    override fun g(insets: WindowInsetsCompat, view: View): WindowInsetsCompat {
        when (kind) {
            0 -> {
                var result = insets
                // Top inset before any change; compared with newTop at the end to decide whether a
                // rebuilt insets object is needed.
                val systemWindowTop = insets.d()
                val delegate = target as x_2
                var newTop = insets.d()
                val contentView = delegate.v
                var showStatusGuard = false
                // Without a content view that has margin params, margins are untouched and
                // showStatusGuard stays false, so an existing guard is hidden below.
                if (contentView != null && contentView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = delegate.v.layoutParams as ViewGroup.MarginLayoutParams
                    var marginsChanged = true
                    if (delegate.v.isShown) {
                        // Both rects are created once on the delegate and reused on every later
                        // inset pass.
                        if (delegate.x0 == null) {
                            delegate.x0 = Rect()
                            delegate.y0 = Rect()
                        }
                        val insetsRect = delegate.x0
                        val localInsetsRect = delegate.y0
                        // Rect.set takes left, top, right, bottom, so b, d, c and a supply those
                        // four sides in that order.
                        insetsRect.set(insets.b(), insets.d(), insets.c(), insets.a())
                        val subDecor = delegate.A
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            h1_2.a(subDecor, insetsRect, localInsetsRect)
                        } else {
                            // Before API 29 the method is hidden, so it is looked up once through reflection
                            if (!i1_2.a) {
                                // The flag is raised before the lookup, so a failed lookup is
                                // never retried and i1_2.b stays null, which skips the invoke
                                // below.
                                i1_2.a = true
                                try {
                                    val parameterTypes = arrayOfNulls<Class<*>>(2)
                                    parameterTypes[0] = Rect::class.java
                                    parameterTypes[1] = Rect::class.java
                                    i1_2.b = View::class.java.getDeclaredMethod(
                                        "computeFitSystemWindows",
                                        *parameterTypes
                                    )
                                    if (!i1_2.b.isAccessible()) {
                                        i1_2.b.setAccessible(true)
                                    }
                                } catch (e: NoSuchMethodException) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                                }
                            }
                            val computeFitSystemWindows: Method? = i1_2.b
                            if (computeFitSystemWindows != null) {
                                try {
                                    computeFitSystemWindows.invoke(subDecor, insetsRect, localInsetsRect)
                                } catch (e: Exception) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                                }
                            }
                        }
                        // After the fit computation insetsRect holds the sides to apply as
                        // margins; only top, left and right are used, bottom never.
                        val top = insetsRect.top
                        val left = insetsRect.left
                        val right = insetsRect.right
                        // Side insets of the root view default to 0 when T_2.a returns null and
                        // are used only for the guard's side margins.
                        val rootInsets: WindowInsetsCompat? = T_2.a(delegate.A)
                        val leftInset = rootInsets?.b() ?: 0
                        val rightInset = rootInsets?.c() ?: 0
                        // marginsChanged decides whether setLayoutParams runs at the end, so
                        // unchanged margins do not request a new layout.
                        if (layoutParams.topMargin == top &&
                            layoutParams.leftMargin == left &&
                            layoutParams.rightMargin == right
                        ) {
                            marginsChanged = false
                        } else {
                            layoutParams.topMargin = top
                            layoutParams.leftMargin = left
                            layoutParams.rightMargin = right
                            marginsChanged = true
                        }
                        val context: Context = delegate.k_3
                        // A guard is created only for a positive top with no guard yet; it starts
                        // hidden with height equal to the new top margin and is appended to A.
                        if (top > 0 && delegate.C == null) {
                            val newGuard = View(context)
                            delegate.C = newGuard
                            newGuard.setVisibility(View.GONE)
                            val guardParams = FrameLayout.LayoutParams(
                                -1,
                                layoutParams.topMargin,
                                51
                            )
                            guardParams.leftMargin = leftInset
                            guardParams.rightMargin = rightInset
                            delegate.A.addView(delegate.C, -1, guardParams)
                        } else {
                            // An existing guard is updated only when its height or side margins
                            // differ; with top 0 it stays attached with height 0.
                            val existingGuard = delegate.C
                            if (existingGuard != null) {
                                val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                                if (guardParams.height != layoutParams.topMargin ||
                                    guardParams.leftMargin != leftInset ||
                                    guardParams.rightMargin != rightInset
                                ) {
                                    guardParams.height = layoutParams.topMargin
                                    guardParams.leftMargin = leftInset
                                    guardParams.rightMargin = rightInset
                                    delegate.C.setLayoutParams(guardParams)
                                }
                            }
                        }
                        val guard = delegate.C
                        // Any existing guard counts as shown, even one with height 0.
                        showStatusGuard = guard != null
                        if (showStatusGuard && guard!!.visibility != 0) {
                            val guardView = delegate.C
                            // Light status bar flag picks the guard color
                            guardView.setBackgroundColor(
                                if ((guardView.windowSystemUiVisibility and 0x2000) != 0) context.getColor(R.color.status_guard_light) else context.getColor(
                                    R.color.status_guard_dark
                                )
                            )
                        }
                        // With H false and a guard shown, the top inset is consumed. For example,
                        // top 63 gives newTop 0, so the returned insets no longer report the
                        // status bar height.
                        if (!delegate.H && showStatusGuard) {
                            newTop = 0
                        }
                    } else if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0
                    } else {
                        marginsChanged = false
                    }
                    if (marginsChanged) {
                        delegate.v.setLayoutParams(layoutParams)
                    }
                }
                val statusGuard: View? = delegate.C
                if (statusGuard != null) {
                    // The guard's visibility is set on every pass, so it follows showStatusGuard
                    // even when the margin path was skipped.
                    statusGuard.setVisibility(if (showStatusGuard) 0 else 8)
                }
                // Insets are rebuilt only when the top changed. A builder matching the SDK level
                // copies insets, and g replaces the four values with newTop as the top, leaving
                // left, right and bottom as before.
                if (systemWindowTop != newTop) {
                    val insetsLeft = insets.b()
                    val insetsRight = insets.c()
                    val insetsBottom = insets.a()
                    val sdk = Build.VERSION.SDK_INT
                    val builder: A0_2 =
                        if (sdk >= 34) z0_2(insets)
                        else if (sdk >= 30) y0_2(insets)
                        else if (sdk >= 29) x0_2(insets)
                        else w0_2(insets)
                    builder.g(s1.b_2.b(insetsLeft, newTop, insetsRight, insetsBottom))
                    result = builder.b()
                }
                return b0_2.i(result, view)
            }

            else -> {
                // dialog.m holds the callback set on the last pass. It is handed to f().H before a
                // new one is built from these insets, applied to the window with e and handed to
                // f().w, so each pass replaces the previous callback.
                val dialog = target as com.google.android.material.bottomsheet.BottomSheetDialog
                val previousCallback = dialog.m
                if (previousCallback != null) {
                    dialog.f().H(previousCallback)
                }
                val edgeToEdgeCallback = w7.c_2(insets, dialog.i)
                dialog.m = edgeToEdgeCallback
                edgeToEdgeCallback.e(dialog.getWindow())
                dialog.f().w(dialog.m)
                return insets
            }
        }
    }

    @Throws(RemoteException::class)
    override fun accept(client: Any, completionSource: Any) {
        val gmsClient = client as v6.f_2
        val taskSource = completionSource as n7.k_2
        val request = target as u6.a_2
        val callback = v6.d_2(0, taskSource)
        val service = gmsClient.n() as v6.a_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService")
        R6.b_2.a
        parcel.writeInt(1)
        request.writeToParcel(parcel, 0)
        parcel.writeStrongBinder(callback)
        service.a(parcel, 4)
    }

    /**
     * b, d and e ignore their arguments.
     */
    override fun b(value: Int) {
    }

    override fun d(value: Int) {
    }

    override fun e(index: Int, fraction: Float) {
    }

    /**
     * Drops pending handler work tokened with menu, which cancels the delayed runnable o posted
     * for the same menu.
     */
    override fun c(menu: p.l, item: androidx.appcompat.view.menu.MenuItemImpl) {
        (target as p.f_2).f.removeCallbacksAndMessages(menu)
    }

    /**
     * Maps the result code to its name; unlisted codes, such as 9, log an empty message. Codes 6,
     * 7 and 8 are logged as errors with data cast to Throwable, so data must then be a Throwable
     * or null. The receiver's result code is set in every case.
     */
    override fun f(code: Int, data: Serializable?) {
        val message: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun K() {
    }

    /**
     * Ignores data and finishes the sign-in activity with the result code and intent stored in its
     * r and s fields.
     */
    override fun L(data: Any?) {
        val activity = target as SignInHubActivity
        activity.setResult(activity.r, activity.s)
        activity.finish()
    }

    /**
     * Forwards bundle unchanged to the analytics connector's a along with two fixed strings.
     */
    override fun M(bundle: Bundle?) {
        (target as com.google.firebase.analytics.connector.AnalyticsConnector).a("clx", "_ae", bundle)
    }

    /**
     * The empty synchronized block waits for any thread holding the lock on scopes before scopes
     * is passed to the new object.
     */
    override fun Q(): j7.f_2 {
        val activity = target as SignInHubActivity
        val scopes = y6.i_2.a
        synchronized(scopes) {
        }
        return j7.f_2(activity, scopes)
    }

    /**
     * A fragment with no activity does nothing.
     */
    override fun close() {
        val activity: Activity? = (target as AgencyDetailFragment).getActivity()
        if (activity != null) {
            activity.finish()
        }
    }

    /**
     * Launches ad detail with the caller's integer and source.
     */
    override fun P(ad: Ad, integer: Int?, source: AdSource?) {
        val fragment = target as AgencyDetailFragment
        val input = AdDetailInput(ad, integer, source)
        fragment.adDetailLauncher.a(input, null)
    }

    /**
     * Sub-ads always open with 0 and the AgencyDetail source.
     */
    override fun k(subAd: Ad) {
        val integer: Int? = 0
        val fragment = target as AgencyDetailFragment
        val input = SubAdDetailInput(subAd, integer, AdSource.AgencyDetail)
        fragment.subAdDetailLauncher.a(input, null)
    }

    override fun l(entry: Ec.c_2) {
    }

    /**
     * Clears every pending handler message and finds menu among the showing menus by identity. It
     * returns early when menu is absent. Otherwise it posts a runnable 200 ms later with menu as
     * its token, so c can cancel it. For example, with three menus and a match at index 1,
     * nextInfo is entry 2; a match at index 2 gives null.
     */
    override fun o(menu: p.l, item: androidx.appcompat.view.menu.MenuItemImpl) {
        val popup = target as p.f_2
        val handler = popup.f
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.h
        val size = showingMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            } else if (menu === (showingMenus.get(index) as p.e_2).b) {
                break
            } else {
                index++
            }
        }
        if (index == -1) {
            return
        }
        index++
        val nextInfo: p.e_2? = if (index < showingMenus.size) showingMenus.get(index) as p.e_2 else null
        val runnable = t0_2(this, nextInfo, item, menu, 9)
        popup.f.postAtTime(
            runnable,
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    /**
     * Completes the emitter from the task. The compareAndSet lets only the first completion call
     * r, and c runs even if r throws. A throw from m or r reaches the emitter's b, and a
     * completion that finds the flag already set does nothing.
     */
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        val emitter = target as Pm.e_2
        try {
            Im.a_2.m(task)
            val completableEmitter = emitter as Um.a_2
            val disposable = completableEmitter.b
            if (completableEmitter.compareAndSet(false, true)) {
                try {
                    completableEmitter.a.a.r()
                } finally {
                    disposable.c()
                }
                return
            }
        } catch (e: Exception) {
            (emitter as Um.a_2).b(e)
        }
    }

    constructor(emitter: Pm.e_2) {
        kind = 22
        target = emitter
    }

    constructor(fileManager: wk.q_2, options: R7.f_2?) {
        kind = 19
        target = fileManager
    }

    constructor(delegate: nf.i_2?, config: wk.g_2?) {
        kind = 4
        target = delegate
    }

    /**
     * Fling values use the fixed friction and a density-scaled constant. For example, density 2.0
     * gives 2 × 386.0878 × 160 × 0.84 ≈ 103780.4.
     */
    constructor(density: androidx.compose.ui.unit.Density) {
        kind = 23
        val friction = z.H_2.a
        val flingValues = S.a_2(0)
        flingValues.a = friction
        flingValues.b = density.density * 386.0878f * 160.0f * 0.84f
        target = flingValues
    }

    constructor() {
        kind = 8
        target = tm.k_2(sm.d_2.h)
    }

    constructor(context: Context, name: String) {
        kind = 7
        target = p5.j_2(context, name)
    }

    /**
     * Core size 0 with a SynchronousQueue hands each task directly to a thread. A new thread
     * starts whenever none is idle, and idle threads end after 60 seconds.
     */
    constructor(threadFactory: qm.b_2) {
        kind = 13
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    /**
     * A null item throws on the non-null assertion; otherwise the click is forwarded with 0 as the
     * first argument.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return (target as G_2).b.a.onMenuItemSelected(0, item!!)
    }

    /**
     * Registry entries are keyed by the callback's hashCode, so callbacks with equal hash codes
     * share one entry. The entry is removed before the unregister call, and with no entry nothing
     * is sent to the location client.
     */
    fun removeLocationUpdates(locationCallback: PositionCallback) {
        val hashCode = locationCallback.hashCode()
        val callbacks = LocationCallbackRegistry.callbacks
        val listener = callbacks.get(hashCode) as com.google.android.gms.location.LocationCallback?
        if (listener != null) {
            callbacks.remove(hashCode)
        }
        if (listener != null) {
            val client: com.google.android.gms.common.api.GoogleApi<*> = target as com.google.android.gms.common.api.GoogleApi<*>
            val simpleName = com.google.android.gms.location.LocationCallback::class.java.simpleName
            A6.D_2.f(simpleName, "Listener type must not be empty")
            client.b(z6.h_2(listener, simpleName), 2418).m(X6.d_2.b, io.sentry.hints.i_2.b)
        }
    }

    /**
     * Registers only when no adapter is stored for this hashCode. Otherwise the call does nothing
     * and function is never invoked. The adapter goes into the registry before the request is sent
     * so that removeLocationUpdates can find it.
     */
    fun requestLocationUpdates(
        locationRequest: PositionRequest,
        locationCallback: PositionCallback,
        looper: Looper?,
        function: (Any?) -> Unit
    ) {
        val hashCode = locationCallback.hashCode()
        val callbacks = LocationCallbackRegistry.callbacks
        if ((callbacks.get(hashCode) as com.google.android.gms.location.LocationCallback?) == null) {
            val callback = LocationCallbackAdapter(locationCallback)
            if (callbacks.indexOfKey(hashCode) < 0) {
                callbacks.append(hashCode, callback)
            }
            val client = target as com.google.android.gms.common.api.GoogleApi<*>
            val request: LocationRequest = z1_2.O(locationRequest)
            val simpleName = com.google.android.gms.location.LocationCallback::class.java.simpleName
            // The holder binds the adapter to looper and is the object whose key the register and
            // unregister methods share.
            val holder = U1.f_2(looper, callback, simpleName)
            val registerCall = y1_2(client, holder)
            val registerListener = io.sentry.internal.debugmeta.c_2(10, registerCall, request)
            val registration = w6.l()
            val unregisterFeatures = U1.l(3)
            registration.b = registerListener
            registration.c = registerCall
            registration.d = holder
            registration.a = 2436
            val listenerKey = holder.b as z6.h_2
            A6.D_2.i(listenerKey, "Key must not be null")
            val registeredHolder = registration.d as U1.f_2
            val methodKey = registration.a
            val registerMethod = I3.d_2()
            registerMethod.b = registration
            registerMethod.a = registeredHolder
            val unregisterMethod = io.sentry.clientreport.a_2(registration, listenerKey)
            // Checks that the holder's key is still present before the registration is queued.
            A6.D_2.i(registeredHolder.b as z6.h_2, "Listener has already been released.")
            val apiManager = client.k
            val completionSource = n7.k_2()
            apiManager.g(completionSource, methodKey, client)
            val listenerMethods = z6.u_2(registerMethod, unregisterMethod, unregisterFeatures)
            val pendingRegistration = z6.x_2(listenerMethods, completionSource)
            val requestCount = apiManager.i.get()
            val message = z6.t_2(pendingRegistration, requestCount, client)
            val handler = apiManager.n
            // Registration is queued as message 8 on the API manager's handler, then function is
            // attached to the task that completes for it.
            handler.sendMessage(handler.obtainMessage(8, message))
            completionSource.a.e(TaskResultListener(function))
        }
    }

    /** The search repository held in target when this instance is the saved-searches manager. */
    val repository: Any?
        get() = target

    /**
     * Deletes the saved search [searchId] through the search repository in target; the result
     * carries the rows changed.
     */
    suspend fun deleteSearch(searchId: Long): app.usecase.Result2<Int> {
        return (target as app.search7.SearchRepositoryContract).deleteSearch(searchId)
    }

    /**
     * Returns Success(Unit) for a response whose a.h() is true. A false check throws
     * ApiServerException, which the Throwable catch turns into Failure, as it does any send error.
     * The body is discarded.
     */
    suspend fun execute(request: ApiRequest): Any {
        try {
            val service = target as ApiService
            val params = request.params()
            val body = request.body()
            val response = service.send(params, body) as Response<*>
            if (!response.a.h()) {
                throw ApiServerException(response)
            }
            return Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (th: Throwable) {
            return Failure(th)
        }
    }

}
