/*
 * Supplies two composable bodies chosen by kind. Kind 0 shows a remembered list of contact
 * reasons, and any other kind lays out a bubble group according to how many items it holds. Both
 * paths skip when the composer reports nothing changed. Every replace group they start is closed
 * before returning, so the composer's groups stay balanced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.messaging.ui

import bubble.BubbleGroup
import bubble.BubbleItem
import com.google.android.gms.internal.measurement.t1_2
import contactform.ContactReason
import listutil.CollectionHelpers
import lists.ReasonListContent
import runtime.Composer
import runtime.ComposerCompanion
import thread.BubbleLayouts

/**
 * The casts depend on kind. For kind 0, owner is a ContactReason and content a one-argument
 * callback. Otherwise owner is a BubbleGroup and content a two-argument renderer. flags goes only
 * to ReasonListContent or ManyItemsBubble.
 */
class SheetContentLambda(
    val items: List<*>,
    val owner: Any?,
    val content: Function<*>?,
    val flags: Int,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val o = p2 as Composer
        val intValue = (p3 as Number).toInt()
        when (kind) {
            0 -> {
                // Skipping needs bit 0x10 set and bit 0x01 clear in the changed mask, and a
                // composer in skipping mode. For example, 16 can skip, while 17 or 0 recompose.
                if ((intValue and 0x11) == 16 && o.getSkipping()) {
                    o.skipToGroupEnd()
                } else {
                    o.startReplaceGroup(-344955197)
                    val list = items
                    val listChanged = o.changedInstance(list)
                    val reason = owner as ContactReason?
                    val invalid = listChanged or o.changedInstance(reason)
                    val onSelect = content as Function1<*, *>?
                    val invalidWithCallback = invalid or o.changed(onSelect)
                    var remembered = o.rememberedValue()
                    // The list body is rebuilt only when items, reason or callback changed, or on
                    // first composition when the slot still holds Empty. Otherwise the cached
                    // ReasonListContent is reused.
                    if (invalidWithCallback || remembered == ComposerCompanion.Empty) {
                        val listContent = ReasonListContent(list, reason, onSelect, flags, 2)
                        o.updateRememberedValue(listContent)
                        remembered = listContent
                    }
                    val listBody = remembered as Function1<*, *>?
                    o.end(false)
                    t1_2.b(null, null, null, false, null, null, null, false, listBody, o, 0, 255)
                }
            }

            else -> {
                if ((intValue and 0x11) == 16 && o.getSkipping()) {
                    o.skipToGroupEnd()
                } else {
                    val list = items
                    // The bubble layout depends on how many items it holds
                    when (list.size) {
                        1 -> {
                            // Each item count has its own replace-group key, so when the count
                            // changes the old layout's group is replaced rather than its slots
                            // reused.
                            o.startReplaceGroup(39762162)
                            val item = CollectionHelpers.first(list) as BubbleItem?
                            val fillModifier = androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.c)
                            BubbleLayouts.SingleItemBubble(0, owner as BubbleGroup?, item, fillModifier, content as Function2<*, *, *>?, o, 3078)
                            o.end(false)
                        }

                        2 -> {
                            o.startReplaceGroup(40134968)
                            val render = content as Function2<*, *, *>?
                            BubbleLayouts.TwoItemsBubble(owner as BubbleGroup?, items, null, render, o, 0)
                            o.end(false)
                        }

                        3 -> {
                            o.startReplaceGroup(40348310)
                            val render = content as Function2<*, *, *>?
                            BubbleLayouts.ThreeItemsBubble(owner as BubbleGroup?, items, null, render, o, 0)
                            o.end(false)
                        }

                        else -> {
                            // Both an empty list and four or more items land here; ManyItemsBubble
                            // is the only layout that also receives flags.
                            o.startReplaceGroup(40567914)
                            val render = content as Function2<*, *, *>?
                            BubbleLayouts.ManyItemsBubble(owner as BubbleGroup?, items, flags, null, render, o, 0)
                            o.end(false)
                        }
                    }
                }
            }
        }
        return Unit
    }
}
