/*
 * Runs one of sixteen behaviours chosen by the fixed switchId, casting primary and secondary to
 * whatever that branch needs. Most branches take a Compose Composer as arg1 and an integer flag
 * word as arg2, then call a composable with the captured values. Branch 4 feeds a pointer change
 * into a velocity tracker, branch 8 runs a measure function, and any id above 15 stores a paging
 * hint. Every branch returns Unit except branch 8. Wrong argument or field types throw
 * ClassCastException.
 */
package app.lambdas

import R.N1_2
import R.a1_2
import R.c1_2
import androidx.compose.material.Typography
import androidx.compose.ui.platform.AndroidComposeView
import app.coroutines.q1
import kotlin.jvm.internal.Lambda
import U.G
import U.J
import U.K
import U.O
import U.P
import U.Q
import U.T
import U.U
import U.a0
import U.g
import U.h
import U.k
import U.l
import U.m
import U.p
import U.r
import U.x
import Im.j
import b1.a

/**
 * Two-argument lambda whose behaviour is selected by [switchId];
 * [primary] and [secondary] hold the values it captured.
 */
class ComposeLambda(
    @JvmField val switchId: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Always selects branch 3, which wraps content in a ContentLambda bound to scope before
     * passing it on.
     */
    constructor(scope: C.d_2, content: Function1<*, *>) : this(3, scope, content as Lambda<*>)

    /**
     * The Int named ignored is dropped; first becomes primary and second becomes secondary.
     */
    constructor(first: Any?, ignored: Int, switchId: Int, second: Any?) : this(switchId, first, second)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (switchId) {
            0 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                // The flags passed on are built by U.d_2.E from the constant 1, not from arg2, so
                // the caller's flag word never reaches this call.
                val changed = U.d_2.E(1)
                P2.v_2.a(
                    primary as androidx.compose.ui.Modifier,
                    secondary as Function1<*, *>,
                    composer,
                    changed
                )
            }
            1 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                val changed = U.d_2.E(1)
                (primary as C.j_2).a(
                    secondary as C.d_2,
                    composer,
                    changed
                )
            }
            2 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                val changed = U.d_2.E(385)
                val content = secondary as c0.b_2
                C.r_2.a(
                    primary as C.d_2,
                    content,
                    composer,
                    changed
                )
            }
            3 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                // Branches that test arg2 skip their body when its low two bits equal 2 and
                // composer.x() returns true, and call composer.K() instead. For example, arg2 = 6
                // gives 6 and 3 = 2, which can skip, while arg2 = 7 gives 3 and always runs the
                // body.
                if (((arg2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val content = secondary as Lambda<*>
                    val scope = primary as C.d_2
                    // The content is wrapped through c0.c_2.c under the fixed key 1156688164 and
                    // passed on with the constant flags 384.
                    C.r_2.a(
                        scope,
                        c0.c_2.c(1156688164, ContentLambda(scope, content as Function1<*, *>), composer),
                        composer,
                        384
                    )
                }
            }
            4 -> {
                val change = arg1 as androidx.compose.ui.input.pointer.PointerInputChange
                // Only the a field of the m0.c_2 argument is used; the safe call leaves t.f
                // uncalled whenever t is null, although the tracker is still updated.
                val offset = (arg2 as m0.c_2).a
                A0.d_2.a(
                    primary as androidx.compose.ui.input.pointer.util.VelocityTracker,
                    change
                )
                (secondary as D.Q_2).t?.f(
                    D.w_2(offset)
                )
            }
            5 -> {
                val composer = arg1 as androidx.compose.runtime.Composer

                if (((arg2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    // The Boolean is read from the state's f.value on every run, so the rendered
                    // branch follows the state's current value.
                    val value = (primary as D0.x_2).f.value as Boolean

                    composer.T(value)
                    val changed = composer.g(value)
                    // Both outcomes of value pass through this group key, and composer.p(false)
                    // and endReusableGroup below run on both paths.
                    composer.Q(-869707859)
                    // When the value is true, secondary is invoked with flags 0; when it is false,
                    // the old content is handled as the comment below describes.
                    if (value) {
                        (secondary as Function2<Any?, Any?, Any?>).invoke(
                            composer,
                            0
                        )
                    } else {
                        // Deactivating the rest of the group is only allowed when no nodes have
                        // been emitted yet; otherwise an error is reported and a
                        // NullPointerException ends the call.
                        // While inserting there is no old content to drop. Otherwise an unchanged
                        // value only skips the group, and a changed value removes the reader's
                        // current group range and moves the reader past it.
                        if (!composer.O) {
                            if (!changed) {
                                composer.J()
                            } else {
                                composer.deactivateRestOfGroup(changed)
                            }
                        }
                    }
                    composer.p(false)
                    composer.endReusableGroup()
                }
            }
            6 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                val changed = U.d_2.E(1)
                G0.T_2.a(
                    primary as AndroidComposeView,
                    secondary as c0.b_2,
                    composer,
                    changed
                )
            }
            7 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val state = primary as I.s_2
                    val provider = state.b.invoke() as H.j_2
                    val item = secondary as I.r_2
                    // item.c caches the last known position of key, so the lookup through
                    // provider.d.c is only needed when that cache has gone stale.
                    var index = item.c
                    val itemCount = provider.c()
                    val key = item.a
                    // The cached index is stale when it is past the end or the provider's key
                    // there differs. For example, a cached 5 with itemCount 3 triggers a lookup. A
                    // failed lookup returns -1 and leaves the cache unchanged.
                    if (index >= itemCount || !provider.d(index).equals(key)) {
                        index = provider.d.c(key)
                        if (index != -1) {
                            item.c = index
                        }
                    }
                    // Each outcome opens its own constant group key and closes it with p(false);
                    // only a found index renders the item through s5.i_2.i.
                    if (index != -1) {
                        composer.Q(-660479623)
                        s5.i_2.i(provider, state.a, index, key, composer, 0)
                        composer.p(false)
                    } else {
                        composer.Q(-660272047)
                        composer.p(false)
                    }
                    // The stored effect is rebuilt and written back with a0 only when composer.h
                    // reports item changed or composer.G() returns the U.k_2.a marker. Otherwise
                    // the stored instance is reused.
                    val changed = composer.h(item)
                    var effect = composer.G()
                    if (changed || effect === U.k_2.a) {
                        effect = OneArgLambda(item, 16)
                        composer.a0(effect)
                    }
                    U.I_2.a(key, effect as Function1<*, *>, composer)
                }
            }
            8 -> {
                val measureScope = arg1 as androidx.compose.ui.layout.SubcomposeMeasureScope
                // The constraints are unwrapped from the incoming b1.a_2 and rewrapped in a new
                // one before being handed to secondary.
                val constraints = (arg2 as b1.a_2).a
                val state = primary as I.s_2
                val scope = I.x_2(state, measureScope)
                val boxedConstraints = b1.a_2(constraints)
                // This is the only branch whose result is not Unit: it returns secondary's result
                // cast to MeasureResult.
                return (secondary as Function2<Any?, Any?, Any?>).invoke(scope, boxedConstraints) as androidx.compose.ui.layout.MeasureResult
            }
            9 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    composer.Q(-796080049)
                    val holder = s5.i_2.Q(arrayOfNulls<Any>(0), d0.h_2.d, d0.i_2.m, composer, 3072, 4) as d0.h_2
                    // The holder's registry is reassigned from composer.k(d0.l.a) on every
                    // non-skipped run, not only when the holder is first created.
                    holder.c = composer.k(d0.l.a) as androidx.compose.runtime.saveable.SaveableStateRegistry
                    composer.p(false)
                    val scope = primary as I.M_2
                    // The holder is published into the scope before secondary runs, so the content
                    // sees the current holder.
                    scope.b.value = holder
                    (secondary as c0.b_2).invoke(scope, composer, 0)
                }
            }
            10 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                // As in branches 0, 1 and 6, the flags come from a constant (49) rather than arg2.
                val changed = U.d_2.E(49)
                val content = secondary as c0.b_2
                P2.v_2.i(
                    primary as androidx.compose.ui.Modifier,
                    content,
                    composer,
                    changed
                )
            }
            11 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    // Only body1 is taken from the captured Typography. The content is wrapped
                    // with G.F_2(content, 6) under key 181426554 and passed on with flags 48.
                    val textStyle = (primary as Typography).body1
                    val content = secondary as c0.b_2
                    N1_2.a(
                        textStyle,
                        c0.c_2.c(181426554, G.F_2(content, 6), composer),
                        composer,
                        48
                    )
                }
            }
            12 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    // The a field of the c1_2 value becomes the first argument of primary.
                    val value = (secondary as c1_2).a
                    (primary as c0.b_2).invoke(value, composer, 0)
                }
            }
            13 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    // The insets controller is first passed through a1_2.a.a, and the result and
                    // content are passed on with flags 8.
                    U.d_2.a(
                        a1_2.a.a(
                            primary as androidx.core.view.WindowInsetsControllerCompat
                        ),
                        secondary as c0.b_2,
                        composer,
                        8
                    )
                }
            }
            14 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    // An empty array is passed, so the string call receives no format arguments.
                    val formatArgs = arrayOf<Any>()
                    a1.a_2.c(
                        primary as String,
                        secondary as String,
                        composer,
                        formatArgs
                    )
                }
            }
            15 -> {
                val composer = arg1 as androidx.compose.runtime.Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val baseModifier = M0.k_2.a(
                        g0.l.a,
                        false,
                        e1.b_2.p
                    )
                    val popupLayout = primary as e1.t_2
                    // The callback is cached in the composer and rebuilt with e1.i_2(popupLayout,
                    // 1) only when h reports popupLayout changed or G() returns U.k_2.a.
                    val changed = composer.h(popupLayout)
                    var positionCallback = composer.G()
                    if (changed || positionCallback === U.k_2.a) {
                        positionCallback = e1.i_2(popupLayout, 1)
                        composer.a0(positionCallback)
                    }
                    // The float argument is 1 when popupLayout reports it can calculate its
                    // position and 0 otherwise.
                    val modifier = Im.a_2.j(
                        androidx.compose.ui.layout.a_2.e(
                            baseModifier,
                            positionCallback as Function1<*, *>
                        ),
                        if (popupLayout.getCanCalculatePosition()) 1.0f else 0.0f
                    )
                    val state = secondary as androidx.compose.runtime.MutableState<Any?>
                    val content = c0.c_2.c(606497925, e1.c_2(state, 2), composer)
                    val measurePolicy = e1.e_2.c
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = g0.a_2.c(composer, modifier)

                    val nodeFactory = F0.k_2.b
                    // When composer.O is true, a new node is created from nodeFactory; otherwise
                    // the existing node is reused through useNode.
                    composer.U()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, local map and modifier are written through U.d_2.A with
                    // the matching F0.k_2 setters.
                    U.d_2.A(composer, measurePolicy, F0.k_2.f)
                    U.d_2.A(composer, localMap, F0.k_2.e)
                    val setKeyHash = F0.k_2.g
                    // The key hash is written only when composer.O is true or the value read
                    // through G() differs from compositeKeyHash.
                    if (composer.O || composer.G() != compositeKeyHash) {
                        x.p_2.k(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    U.d_2.A(composer, materializedModifier, F0.k_2.d)
                    // The content runs inside the node opened above, with flags 6; p(true) then
                    // closes that node's group.
                    content.invoke(composer, 6)
                    composer.p(true)
                }
            }
            else -> {
                // Any switchId above 15 lands here, with arg1 and arg2 as the holders for the
                // prepend and append sides.
                val prependHint = arg1 as app.coroutines.A_2
                val appendHint = arg2 as app.coroutines.A_2
                val prepend = androidx.paging.LoadType.PREPEND
                val loadType = primary as androidx.paging.LoadType
                val hint = secondary as q1?
                if (loadType == prepend) {
                    prependHint.a = hint
                    if (hint != null) {
                        prependHint.b.k(hint)
                    }
                } else {
                    appendHint.a = hint
                    if (hint != null) {
                        appendHint.b.k(hint)
                    }
                }
            }
        }
        return Unit
    }
}
