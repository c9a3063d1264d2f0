/*
 * Serves several unrelated callback interfaces from one class, where the constructor used decides
 * what target holds: a bottom-sheet behavior, a G_2, a StringBuilder, a fragment, a
 * TextLayoutResult or a Handler. Each method casts target to the one type it needs, so only the
 * methods matching that type work on a given instance; the others throw ClassCastException. The
 * busy flag means something different per role. It is a reentrancy guard in b and dispatch, a
 * first-element marker in c, a gate on the K_2.m0 calls in d and g, and the fallback answer in
 * resolveDirectionality.
 */
package app.widget

import B1.g_2
import B1.i_2
import Hk.k0_2
import J7.t_2
import J7.u_2
import O0.q_2
import O2.K_2
import P0.y_2
import S4.z_2
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.internal.measurement.E1_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import k.G_2
import kotlin.math.roundToInt
import p.l
import p.w_2
import app.navigation.NavigationAction
import y8.j_2

/**
 * Shared implementation of several callback interfaces; the role an instance
 * plays depends on the object held in [target].
 */
class MultiListener : k0_2, io.sentry.android.replay.util.a_2, w_2, t_2, j_2, searchview.SearchFocusListener {
    /**
     * Set once by a constructor and never reassigned; every method reads it through a cast.
     */
    @JvmField
    val target: Any?

    @JvmField
    var busy: Boolean = false

    /**
     * The third Boolean is discarded; only the Uri and busy are kept.
     */
    constructor(uri: Uri, busy: Boolean, ignored: Boolean) {
        target = uri
        this.busy = busy
    }

    constructor(target: Any?) {
        this.target = target
    }

    constructor(target: Any?, busy: Boolean) {
        this.target = target
        this.busy = busy
    }

    constructor(busy: Boolean, target: Any?) {
        this.busy = busy
        this.target = target
    }

    /**
     * Makes target a Handler on the main looper with the z_2(0) callback; dispatch posts messages
     * to it.
     */
    constructor() {
        target = Handler(Looper.getMainLooper(), z_2(0))
    }

    /** The zone screen's search field took the focus: [d]. */
    override fun onFocusGained() = d()

    /** The zone screen's search field lost the focus: [g]. */
    override fun onFocusLost() = g()

    constructor(layout: TextLayoutResult, busy: Boolean) {
        target = layout
        this.busy = busy
    }

    constructor(algorithm: g_2, busy: Boolean) : this(algorithm) {
        this.busy = busy
    }

    /**
     * busy starts true so that the first c call appends no separator.
     */
    constructor(builder: StringBuilder) {
        target = builder
        busy = true
    }

    override fun a(view: View, insets: WindowInsetsCompat, padding: u_2): WindowInsetsCompat {
        val insetsImpl = insets.a

        // Two inset sets are read through the masks 519 and 32; only the second feeds behavior.m,
        // and only when busy.
        val barInsets = insetsImpl.g(519)
        val gestureInsets = insetsImpl.g(32)

        val behavior = target as BottomSheetBehavior<*>
        behavior.w = barInsets.b

        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        var bottom = view.paddingBottom
        var left = view.paddingLeft
        var right = view.paddingRight
        // When behavior.o is set, the bottom padding becomes the value from insets.a(), also kept
        // in behavior.v, plus the saved padding.d.
        if (behavior.o) {
            behavior.v = insets.a()
            bottom = behavior.v + padding.d
        }
        if (behavior.p) {
            // In right-to-left layouts the saved start and end paddings swap sides. The left side
            // uses padding.c instead of padding.a, and the right side does the reverse.
            left = barInsets.a + if (isRtl) padding.c else padding.a
        }
        if (behavior.q) {
            right = barInsets.c + if (isRtl) padding.a else padding.c
        }
        val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
        var marginsChanged = false
        // Each margin is written only when its flag is set and the value actually differs, so
        // layoutParams is reassigned at most once and only on a real change.
        if (behavior.s && (mlp.leftMargin != barInsets.a)) {
            mlp.leftMargin = barInsets.a
            marginsChanged = true
        }
        if (behavior.t && (mlp.rightMargin != barInsets.c)) {
            mlp.rightMargin = barInsets.c
            marginsChanged = true
        }
        if (behavior.u && (mlp.topMargin != barInsets.b)) {
            mlp.topMargin = barInsets.b
            marginsChanged = true
        }
        if (marginsChanged) {
            view.layoutParams = mlp
        }
        view.setPadding(left, view.paddingTop, right, bottom)
        if (busy) {
            behavior.m = gestureInsets.d
        }
        // behavior.U() runs when behavior.o is set or busy is true, so it follows any change to v
        // or m.
        if (behavior.o || busy) {
            behavior.U()
        }
        return insets
    }

    override fun b(menu: l, allMenusAreClosing: Boolean) {
        // busy blocks re-entry, so a call made while the body is running returns at once. busy is
        // cleared only after onPanelClosed has returned.
        if (busy) {
            return
        }
        busy = true

        with(target as G_2) {
            a.a.a_7?.let {
                it.t?.let { panel ->
                    panel.g()
                    panel.u?.let {
                        if (it.b()) it.i.dismiss()
                    }
                }
            }
            b.onPanelClosed(108, menu)
        }

        busy = false
    }

    override fun c(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, index: Int) {
        val builder = target as StringBuilder
        // The first call after busy is set clears it and writes no separator. For example, indices
        // 0 then 2 produce "0, 2".
        if (busy) {
            busy = false
        } else {
            builder.append(", ")
        }
        builder.append(index)
    }

    override fun d() {
        val fragment = target as zone2.SelectLocalityFragment
        // K_2.m0 runs only when busy is true and the fragment has an activity. The navigation
        // event is sent in every case: PopScreen for a new search, and SwitchToHybridMode
        // otherwise.
        if (busy) {
            fragment.activity?.let {
                K_2.m0(it, false, false)
            }
        }
        with(fragment.viewModel) {
            sendEvent(if (args.isNewSearch) NavigationAction.PopScreen else NavigationAction.SwitchToHybridMode(false, args.isFromEditSearch))
        }
    }

    override fun f(i: Int): Int {
        // The float that b.d returns is rounded to the nearest integer; j does the same with b.b.
        return (target as TextLayoutResult).b.d(i).roundToInt()
    }

    override fun g() {
        if (busy) {
            (target as zone2.SelectLocalityFragment).activity?.let {
                K_2.m0(it, true, false)
            }
        }
    }

    override fun h(line: Int, offset: Int): Float {
        // busy decides whether the line offset is applied: h(line) is subtracted only when busy is
        // false and l() returns 1.
        val primary = (target as TextLayoutResult).e(offset, true)
        return when {
            busy -> primary
            l() == 1 -> primary - (target as TextLayoutResult).h(line)
            else -> primary
        }
    }

    override fun i(menu: l): Boolean {
        (target as G_2).b.onMenuOpened(108, menu)
        return true
    }

    override fun j(i: Int): Int = (target as TextLayoutResult).b.b(i).roundToInt()

    override fun k(line: Int): Int {
        return (target as TextLayoutResult).j(line)
    }

    override fun l(): Int = (target as TextLayoutResult).b.f

    fun isBusy(): Boolean {
        return busy
    }

    override fun n(): Int? {
        return null
    }

    fun resolveDirectionality(
        index: Int,
        char: CharSequence?
    ): Boolean {
        // A null sequence or a negative index throws, and so does an index past the end, because
        // length minus index is then negative.
        if (char == null || index < 0 || char.length - index < 0) {
            throw IllegalArgumentException()
        }
        // Without a target, no characters are scanned and the answer is busy.
        if (target == null) {
            return isBusy()
        }
        // 2 = still undecided, 1 = left-to-right, 0 = right-to-left
        var result = 2
        var i = 0

        // Scans the first index characters and stops at the first strong one. Java's left-to-right
        // classes (0, 14, 15) give false, and the right-to-left classes (1, 2, 16, 17) give true.
        // Only weak or neutral characters leave the answer to busy.
        while (i < index && result == 2) {
            val directionality = Character.getDirectionality(char[i])
            i_2.a
            result = when (directionality.toInt()) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            ++i
        }
        return when (result) {
            0 -> true
            1 -> false
            else -> isBusy()
        }
    }

    override fun p(i: Int): Int = (target as TextLayoutResult).f(i, true)

    @Synchronized
    fun dispatch(resource: S4.w_2, sync: Boolean) {
        // A call that arrives while another is running inline, or any call with sync set, is
        // posted to the handler as message 1. Otherwise resource.c() runs on the calling thread
        // with busy raised. A dispatch made from inside c() is therefore queued instead of
        // recursing.
        if (busy || sync) {
            (target as Handler).obtainMessage(1, resource).sendToTarget()
        } else {
            busy = true
            resource.c()
            busy = false
        }
    }

    override fun q(line: Int): Int {
        val layout = (target as TextLayoutResult).b
        layout.k(line)
        val paragraphs = layout.h
        // s5.i_2.q maps the global line to its paragraph's index in layout.h.
        val paragraphIndex = s5.i_2.q(
            line,
            paragraphs
        )
        val textLayout: Layout = (paragraphs[paragraphIndex] as q_2).a.d.e
        y_2.a
        // Subtracting startLineIndex gives the line's position inside that paragraph's own Layout.
        // The result is 1 when that line has any ellipsis and 0 otherwise.
        return if (textLayout.getEllipsisCount(line - (paragraphs[paragraphIndex] as q_2).startLineIndex) > 0) 1 else 0
    }

    fun newStringEntry(
        intent_action: String?,
        intent_categories: String?
    ): E1_2 {
        E1_2.g
        // Each factory passes this instance, the name and the value, plus a fixed code: 3 for
        // strings, 0 for longs and 1 for booleans.
        return E1_2(
            this,
            intent_action,
            intent_categories,
            3
        )
    }

    fun newLongEntry(
        shorcut: Long,
        intret_uri: String?
    ): E1_2 {
        E1_2.g
        return E1_2(
            this,
            intret_uri,
            shorcut,
            0
        )
    }

    fun newBooleanEntry(
        settingsLaunchTask: String?,
        boolean: Boolean
    ): E1_2 {
        E1_2.g
        return E1_2(
            this,
            settingsLaunchTask,
            boolean,
            1
        )
    }
}
