/*
 * Routes twenty numbered zero-argument callbacks through one function-reference class. invoke
 * picks a branch by kind, casts the inherited receiver to the type that branch expects, and then
 * either calls one of its members or runs a longer procedure. Several branches read view-model
 * state and pass a lambda object, with a viewModelScope, to F_2.n. Kind 13 turns typed price text
 * into a tracked event and a navigation route. Kind 14 makes three ordered passes over node sets
 * held by its receiver, and each pass feeds sets that the next one reads.
 */
package app.messaging.thread

import app.advertiser.CheckBoxUiState
import app.advertiser.ComposeHostFragment
import advertiser.ContactAdvertiserViewModel
import app.advertiser.ContactSaveLambda
import app.advertiser.CountryCodesCollector
import app.advertiser.EmailUiState
import app.advertiser.PhoneNumberUiState
import app.advertiser.TextFieldUiState
import analytics.events.TelreTroStep1Event
import android.os.Looper
import androidx.compose.ui.focus.b_2
import androidx.lifecycle.viewModelScope
import bm.C0
import app.math2.PickerIntents
import extensions.unboxOrFalse
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.data.network.NetworkNotAvailableException
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import app.main.MainViewModel
import model.AdInfo
import navigation.AdDetail
import app.navigation.NavigateToContactForm
import app.navigation.ReportUser
import presentation.Presenter
import telretro.PhoneNumberFormatter
import pricing.PriceParser
import app.coroutines.ToggleHolder
import ui.hideKeyboard
import app.usecase.AppServiceLocator
import app.utils.ContextUtils
import Yl.F_2

/**
 * Combines the Kotlin runtime's FunctionReferenceImpl metadata (arity, bound receiver, owner,
 * name, signature, flags) with a kind tag, so one class can stand in for many bound references.
 * The receiver given at construction must match the type the chosen kind casts it to. A mismatch
 * throws ClassCastException when invoke runs, not at construction.
 */
class DispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Most branches yield Unit, kinds such as 3, 5, 17, 18 and 19 return whatever their final call
     * returns, and any kind outside 0 to 19 returns true exactly when the current thread is not
     * the main Looper's thread.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> { val self = this.receiver as MessagingThreadDetailViewModel
                    self.sendEvent(ReportUser(self.args))
                                             }
        1 -> {
                            val self = this.receiver as MessagingThreadDetailViewModel
                            // args.adInfo must be non-null here: the !! throws
                            // NullPointerException before either branch runs.
                            val adInfo: AdInfo = self.args.adInfo!!
                            val id = adInfo.id
                            val type = adInfo.typeCode

                            // A local Ad is built only when the id has nonzero length and typeCode
                            // is non-empty. For example, id "123" with a null typeCode falls to
                            // the else branch, which passes a PickerUiState holding the view model
                            // and adInfo to F_2.n instead.
                            if (id.length > 0 && !type.isNullOrEmpty()) {
                                val ad: Ad = PickerIntents.toAdModel(adInfo)
                                self.isRefreshing.m(null, true)
                                self.sendEvent(AdDetail(ad))
                            } else {
                                F_2.n(
                                    self.viewModelScope,
                                    null,
                                    null,
                                    PickerUiState(self, adInfo, null),
                                    3,
                                )
                            }
                            Unit
                        }
        // Kinds 2 and 16 only call AppServiceLocator.getProvider, discard its result and yield
        // Unit.
        2 -> { AppServiceLocator.getProvider(); Unit }
        3 -> { (this.receiver as Presenter).refresh() }
        4 -> { (this.receiver as Presenter).refresh() }
        5 -> { (this.receiver as ComposeHostFragment).showWebViewFromRoute() }
        // Kind 6 hides the keyboard first, then submits the contact form only when ContextUtils
        // reports an active network. Without a network it passes a NetworkNotAvailableException to
        // errorEvents.m and reads no form state.
        6 -> {
            val self = this.receiver as ComposeHostFragment
            self.requireActivity().hideKeyboard()
            val vm = self.viewModel
            if (!ContextUtils.hasActiveNetwork(vm.networkChecker.context)) {
                vm.errorEvents.m(null, NetworkNotAvailableException())
            } else {
                vm.errorEvents.l(null)

                // Each state holder's a field is cast to C0 and its value to the expected UI state
                // type; any other runtime type throws ClassCastException at this point.
                val nameValue  = ((vm.nameState.a  as C0).value) as TextFieldUiState
                val emailValue = ((vm.emailState.a as C0).value) as EmailUiState
                val phoneValue = ((vm.phoneState.a as C0).value) as PhoneNumberUiState
                // unboxOrFalse turns the nullable value into the non-null Boolean that
                // ContactSaveLambda receives.
                val consentValue: Boolean = ((vm.consentState.a as C0).value as Boolean?).unboxOrFalse()
                val checkBoxValue = (vm.checkBoxState.a as C0).value as CheckBoxUiState
                // The checkbox counts as valid only when it is both enabled and checked, so a
                // checked but disabled box gives false.
                val isValid = checkBoxValue.isEnabled && checkBoxValue.isChecked

                // All five values are read once, above, and passed into ContactSaveLambda, whose
                // final constructor argument is null; the call shape (scope, null, null, lambda,
                // 3) matches kinds 1 and 8.
                F_2.n(
                    vm.viewModelScope,
                    null,
                    null,
                    ContactSaveLambda(vm, nameValue, emailValue, phoneValue, consentValue, isValid, null),
                    3,
                )
            }
            Unit
        }
        7 -> { (this.receiver as ContactAdvertiserViewModel).errorEvents.l(null) }
        8 -> {
                            val root = this.receiver as ContactAdvertiserViewModel
                            F_2.n(
                                root.viewModelScope,
                                null,
                                null,
                                CountryCodesCollector(root, null),
                                3,
                            )
                            Unit
                        }
        9 -> { (this.receiver as ComposeHostFragment).showWebViewPage() }
        // Kind 10 passes true to state.update, while kinds 11 and 12 both pass false.
        10 -> { (this.receiver as ToggleHolder).state.update(true); Unit }
        11 -> { (this.receiver as ToggleHolder).state.update(false); Unit }
        12 -> { (this.receiver as ToggleHolder).state.update(false); Unit }
        // Kind 13 reads rawInput twice. The first read is cast to String and parsed as the Long
        // price. The second goes through PriceParser.parse and then normalizeRatio to give the
        // reduction rate.
        13 -> {
            val presenter = this.receiver as PhoneNumberFormatter
            // rawInput must hold a String of whole-number digits: any other type throws
            // ClassCastException, and text such as "12.50" makes toLong throw
            // NumberFormatException.
            val input: Long = (presenter.rawInput.value as String).toLong()
            val rate = presenter.normalizeRatio(PriceParser.parse(presenter.rawInput.value))

            val ctx = presenter.config
            val arguments = ctx.contactArguments
            val adInfo = arguments.adInfo
            // TelreTroStep1Event is tracked only when contactArguments carries an adInfo, but the
            // NavigateToContactForm route below is sent either way, with the same price and rate.
            if (adInfo != null) {
                val event = TelreTroStep1Event(
                    proposedPrice = input,
                    reductionPercentage = rate,
                    adInfo = adInfo,
                    entryPoint = arguments.entryPoint,
                )
                presenter.placeholder.track(event)
            }

            presenter.sendRoute(
                NavigateToContactForm(
                    contactArguments = ctx.contactArguments,
                    proposedPrice = input,
                    reductionPercentage = rate,
                )
            )
        }
        // The pass order matters. The first pass hands nodes to targetNodes.d. The second queries
        // targetNodes.a and calls changedTargets.d. The third iterates targetNodes and queries
        // changedTargets.a. Moving a pass changes what the later passes see.
        14 -> {
            // Processes pending focus properties, focus event and focus target nodes in that order.
            val mgr = this.receiver as l0.e_2
            val propertiesNodes = mgr.e
            val keys1 = propertiesNodes.b
            val meta1 = propertiesNodes.a
            // last1 is the index of the final metadata word to scan; when meta1 has fewer than two
            // words, last1 is negative and the whole pass is skipped.
            val last1 = meta1.size - 2
            val targetNodes = mgr.c

            if (last1 >= 0) {
                var index = 0
                while (true) {
                    // Each metadata Long carries eight one-byte entries, one per lane. A low byte
                    // below 0x80 makes the lane loop read keys1 at index * 8 + lane.
                    var bits = meta1[index]
                    // A metadata group with at least one occupied slot.
                    if ((((bits.inv() shl 7) and bits) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // count is 8 for every word before last1 and 7 for last1 itself. At index
                        // == last1 the difference is 0, whose inv() is -1, and -1 ushr 31 is 1,
                        // giving 8 - 1. Any earlier index gives a negative difference whose inv()
                        // is non-negative, so ushr 31 yields 0.
                        val count = 8 - ((index - last1).inv() ushr 31)
                        for (lane in 0 until count) {
                            if ((bits and 0xffL) < 0x80L) {
                                val node = (keys1[(index shl 3) + lane] as l0.m) as androidx.compose.ui.Modifier.Node
                                val head = node.a_7
                                // Nodes whose a_7 has m_2 false are skipped in this pass, so
                                // neither the chain walk nor the children walk runs for them.
                                if (head.m_2) {
                                    var child: androidx.compose.ui.Modifier.Node? = head
                                    var bag: W.d_2<androidx.compose.ui.Modifier.Node>? = null
                                    // The walk starts at head and hands every l0.t_2 it meets to
                                    // targetNodes.d. A DelegatingNode with bit 0x400 set in c is
                                    // expanded into its o chain, which is followed through f
                                    // links.
                                    while (child != null) {
                                        if (child is l0.t_2) {
                                            targetNodes.d(child)
                                        } else if ((child.c and 0x400) != 0 && child is androidx.compose.ui.node.DelegatingNode) {
                                            var next: androidx.compose.ui.Modifier.Node? = child.o
                                            // leafCount counts the nodes in the o chain that have
                                            // 0x400 set in c. The first match becomes child. From
                                            // the second match on, the held child and each further
                                            // match go into bag and child becomes null. For
                                            // example, with matches A and B, A is taken as child,
                                            // then on B both A and B go into bag.
                                            var leafCount = 0
                                            while (next != null) {
                                                if ((next.c and 0x400) != 0) {
                                                    leafCount++
                                                    if (leafCount == 1) {
                                                        child = next
                                                    } else {
                                                        if (bag == null) {
                                                            bag = W.d_2(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                                        }
                                                        if (child != null) {
                                                            bag.b(child)
                                                            child = null
                                                        }
                                                        bag.b(next)
                                                    }
                                                }
                                                next = next.f
                                            }
                                            // continue skips F0.o_2.b(bag) only when exactly one
                                            // match was found, so that match is examined next.
                                            // With zero matches the walk also reaches
                                            // F0.o_2.b(bag), which receives null if no bag was
                                            // ever created.
                                            if (leafCount == 1) continue
                                        }
                                        child = F0.o_2.b(bag)
                                    }

                                    val syncNode = node.a_7
                                    // syncNode is the same a_7 whose m_2 was already true at the
                                    // enclosing check; this throw is reached only if the reread
                                    // gives false.
                                    if (!syncNode.m_2) {
                                        throw IllegalStateException("visitChildren called on an unattached node")
                                    }
                                    // The stack is seeded with syncNode.f when that is non-null,
                                    // or through F0.o_2.a(stack, syncNode) otherwise. Elements are
                                    // then taken from index c - 1 for as long as stack.l() is
                                    // true.
                                    val stack = W.d_2(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                    val first = syncNode.f
                                    if (first == null) {
                                        F0.o_2.a(stack, syncNode)
                                    } else {
                                        stack.b(first)
                                    }
                                    while (stack.l()) {
                                        val n = stack.n(stack.c - 1)
                                        // A node with 0x400 clear in d goes back through
                                        // F0.o_2.a(stack, n). Otherwise its f chain is scanned for
                                        // the first node with 0x400 set in c, the delegate walk
                                        // above runs from there, and break stops the scan, so
                                        // later nodes in that chain are not visited from here.
                                        if ((n.d and 0x400) == 0) {
                                            F0.o_2.a(stack, n)
                                        } else {
                                            var cur: androidx.compose.ui.Modifier.Node? = n
                                            while (cur != null) {
                                                if ((cur.c and 0x400) != 0) {
                                                    var innerBag: W.d_2<androidx.compose.ui.Modifier.Node>? = null
                                                    var nx: androidx.compose.ui.Modifier.Node? = cur
                                                    while (nx != null) {
                                                        if (nx is l0.t_2) {
                                                            targetNodes.d(nx)
                                                        } else if ((nx.c and 0x400) != 0 && nx is androidx.compose.ui.node.DelegatingNode) {
                                                            var nn: androidx.compose.ui.Modifier.Node? = nx.o
                                                            var cnt = 0
                                                            while (nn != null) {
                                                                if ((nn.c and 0x400) != 0) {
                                                                    cnt++
                                                                    if (cnt == 1) {
                                                                        nx = nn
                                                                    } else {
                                                                        if (innerBag == null) {
                                                                            innerBag = W.d_2(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                                                        }
                                                                        if (nx != null) {
                                                                            innerBag.b(nx)
                                                                            nx = null
                                                                        }
                                                                        innerBag.b(nn)
                                                                    }
                                                                }
                                                                nn = nn.f
                                                            }
                                                            if (cnt == 1) continue
                                                        }
                                                        nx = F0.o_2.b(innerBag)
                                                    }
                                                    break
                                                }
                                                cur = cur.f
                                            }
                                        }
                                    }
                                }
                            }
                            // Shifting right by 8 moves the next lane's byte into the low bits
                            // tested at the top of the lane loop.
                            bits = bits shr 8
                        }
                        // A count of 7 means the final word was just scanned, so this break ends
                        // the outer loop; a word with no byte below 0x80 falls through to the
                        // index == last1 test instead.
                        if (count != 8) break
                    }
                    if (index == last1) break
                    index++
                }
            }
            // e() runs on propertiesNodes only after every lane has been visited; the closing b()
            // check on this set passes "Unprocessed FocusProperties nodes" to xm.d_2.Q when it
            // returns false.
            propertiesNodes.e()

            val eventNodes = mgr.d
            val keys2 = eventNodes.b
            val meta2 = eventNodes.a
            val last2 = meta2.size - 2
            val changedTargets = mgr.f

            // Same eight-lane scan as the first pass, over eventNodes, with last2 and count
            // derived the same way.
            if (last2 >= 0) {
                var index = 0
                while (true) {
                    var bits = meta2[index]
                    if ((((bits.inv() shl 7) and bits) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val count = 8 - ((index - last2).inv() ushr 31)
                        for (lane in 0 until count) {
                            if ((bits and 0xffL) < 0x80L) {
                                val holder = keys2[(index shl 3) + lane] as androidx.compose.ui.focus.FocusEventModifierNode
                                val node = holder as androidx.compose.ui.Modifier.Node
                                val root = node.a_7
                                // A holder whose a_7 has m_2 false receives l0.r_2.Inactive
                                // through t and is not walked at all.
                                if (!root.m_2) {
                                    holder.t(l0.r_2.Inactive)
                                } else {
                                    // anchor keeps the most recent l0.t_2 met, and needLookThrough
                                    // turns true once a second one is met. focusFromAncestor turns
                                    // false when any met target answers true to targetNodes.a, and
                                    // that target is then also passed to changedTargets.d.
                                    var anchor: l0.t_2? = null
                                    var carry: W.d_2<androidx.compose.ui.Modifier.Node>? = null
                                    var focusFromAncestor = true
                                    var needLookThrough = false
                                    var curr: androidx.compose.ui.Modifier.Node? = root
                                    while (curr != null) {
                                        if (curr is l0.t_2) {
                                            val target = curr
                                            // anchor is tested before being reassigned, so
                                            // needLookThrough means more than one target was met;
                                            // swapping these lines would set it on the very first
                                            // target.
                                            if (anchor != null) needLookThrough = true
                                            if (targetNodes.a(target)) {
                                                changedTargets.d(target)
                                                focusFromAncestor = false
                                            }
                                            anchor = target
                                        } else if ((curr.c and 0x400) != 0 && curr is androidx.compose.ui.node.DelegatingNode) {
                                            var scanned = 0
                                            var walk: androidx.compose.ui.Modifier.Node? = curr.o
                                            while (walk != null) {
                                                if ((walk.c and 0x400) != 0) {
                                                    scanned++
                                                    if (scanned == 1) {
                                                        curr = walk
                                                    } else {
                                                        if (carry == null) {
                                                            carry = W.d_2(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                                        }
                                                        if (curr != null) {
                                                            carry.b(curr)
                                                            curr = null
                                                        }
                                                        carry.b(walk)
                                                    }
                                                }
                                                walk = walk.f
                                            }
                                            if (scanned == 1) continue
                                        }
                                        curr = F0.o_2.b(carry)
                                    }

                                    // The children walk mirrors the first pass but updates anchor,
                                    // needLookThrough and focusFromAncestor instead of calling
                                    // targetNodes.d.
                                    val child = node.a_7
                                    if (!child.m_2) {
                                        throw IllegalStateException("visitChildren called on an unattached node")
                                    }
                                    val stack = W.d_2(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                    val first = child.f
                                    if (first == null) {
                                        F0.o_2.a(stack, child)
                                    } else {
                                        stack.b(first)
                                    }
                                    while (stack.l()) {
                                        val n = stack.n(stack.c - 1)
                                        if ((n.d and 0x400) == 0) {
                                            F0.o_2.a(stack, n)
                                        } else {
                                            var cur: androidx.compose.ui.Modifier.Node? = n
                                            while (cur != null) {
                                                if ((cur.c and 0x400) != 0) {
                                                    var innerCarry: W.d_2<androidx.compose.ui.Modifier.Node>? = null
                                                    var nx: androidx.compose.ui.Modifier.Node? = cur
                                                    while (nx != null) {
                                                        if (nx is l0.t_2) {
                                                            val target = nx
                                                            if (anchor != null) needLookThrough = true
                                                            if (targetNodes.a(target)) {
                                                                changedTargets.d(target)
                                                                focusFromAncestor = false
                                                            }
                                                            anchor = target
                                                        } else if ((nx.c and 0x400) != 0 && nx is androidx.compose.ui.node.DelegatingNode) {
                                                            var scanned = 0
                                                            var nn: androidx.compose.ui.Modifier.Node? = nx.o
                                                            while (nn != null) {
                                                                if ((nn.c and 0x400) != 0) {
                                                                    scanned++
                                                                    if (scanned == 1) {
                                                                        nx = nn
                                                                    } else {
                                                                        if (innerCarry == null) {
                                                                            innerCarry = W.d_2(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                                                        }
                                                                        if (nx != null) {
                                                                            innerCarry.b(nx)
                                                                            nx = null
                                                                        }
                                                                        innerCarry.b(nn)
                                                                    }
                                                                }
                                                                nn = nn.f
                                                            }
                                                            if (scanned == 1) continue
                                                        }
                                                        nx = F0.o_2.b(innerCarry)
                                                    }
                                                    break
                                                }
                                                cur = cur.f
                                            }
                                        }
                                    }

                                    // If targets T1 then T2 are met and neither answers true to
                                    // targetNodes.a, anchor is T2 and needLookThrough is true, so
                                    // l0.d_2.f(holder) supplies the value. With only T1 met,
                                    // T1.F0() does; with none, Inactive. When any met target
                                    // answered true, holder.t is not called here.
                                    if (focusFromAncestor) {
                                        val newFocus = when {
                                            needLookThrough -> l0.d_2.f(holder)
                                            anchor != null -> anchor.F0()
                                            else -> l0.r_2.Inactive
                                        }
                                        holder.t(newFocus)
                                    }
                                }
                            }
                            bits = bits shr 8
                        }
                        if (count != 8) break
                    }
                    if (index == last2) break
                    index++
                }
            }
            eventNodes.e()

            val keys3 = targetNodes.b
            val meta3 = targetNodes.a
            val last3 = meta3.size - 2

            // Only targets whose m_2 is true are handled; F0() is read both before and after I0()
            // runs.
            if (last3 >= 0) {
                var index = 0
                while (true) {
                    var bits = meta3[index]
                    if ((((bits.inv() shl 7) and bits) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val count = 8 - ((index - last3).inv() ushr 31)
                        for (lane in 0 until count) {
                            if ((bits and 0xffL) < 0x80L) {
                                val target = keys3[(index shl 3) + lane] as l0.t_2
                                if (target.m_2) {
                                    val before = target.F0()
                                    target.I0()
                                    // A target reaches l0.d_2.m even with an unchanged F0() when
                                    // changedTargets.a answers true for it.
                                    if (before != target.F0() || changedTargets.a(target)) {
                                        l0.d_2.m(target)
                                    }
                                }
                            }
                            bits = bits shr 8
                        }
                        if (count != 8) break
                    }
                    if (index == last3) break
                    index++
                }
            }
            // targetNodes and changedTargets get e() only after the third pass, since that pass
            // reads both; mgr.b runs after all three sets have been handled.
            targetNodes.e()
            changedTargets.e()
            mgr.b.invoke()
            // Each closing check passes a message naming its set to xm.d_2.Q when b() on that set
            // returns false after its e() call.
            if (!propertiesNodes.b()) xm.d_2.Q("Unprocessed FocusProperties nodes")
            if (!eventNodes.b())      xm.d_2.Q("Unprocessed FocusEvent nodes")
            if (!targetNodes.b())     xm.d_2.Q("Unprocessed FocusTarget nodes")
            Unit
        }
        // Kind 15 calls self.c only when F0() on self.f equals l0.r_2.Inactive; any other value
        // leaves c uncalled.
        15 -> {
                            val self = this.receiver as b_2
                            if (self.f.F0() == l0.r_2.Inactive) {
                                self.c.invoke()
                            }
                            Unit
                        }
        16 -> { AppServiceLocator.getProvider(); Unit }
        17 -> { (this.receiver as MainViewModel).signIn() }
        18 -> {
                            // Kinds 18 and 19 pass the current thread's name, a literal text and
                            // false to Wl.l.o0 and return its result; the two differ only in the
                            // literal.
                            val threadName = Thread.currentThread().name
                            Wl.l.o0(threadName, "Firebase Background Thread #", false)
                        }
        19 -> {
                            val threadName = Thread.currentThread().name
                            Wl.l.o0(threadName, "Firebase Blocking Thread #", false)
                        }
        else -> !Looper.getMainLooper().isCurrentThread
    }
}
