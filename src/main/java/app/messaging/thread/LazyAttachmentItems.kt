/*
 * Composes one row of a paged chat list for a given index, choosing the layout by the type of the
 * item found there. Content messages go to BundleUtils.messageItem with the content, key and
 * contentType callbacks, and separators go to BundleUtils.separatorItem. Temporary message groups
 * become a column that lays out each message through messageItem without callbacks, and other
 * items draw nothing. Each row is told whether the previous entry is a separator, and the changed
 * bits are widened with checks on scope and index before deciding whether to skip the row.
 */
package app.messaging.thread

import androidx.compose.foundation.lazy.LazyItemScope
import chat.ChatListItem
import chat.ContentMessage
import chat.Separators
import chat.TemporaryMessages
import sensor.BundleUtils
import U.G
import U.K
import U.O
import U.P
import U.Q
import U.U
import U.d
import U.d0
import U.f
import U.l
import U.m
import U.p
import U.x

internal class LazyAttachmentItems(
    private val items: androidx.paging.compose.LazyPagingItems<ChatListItem>,
    private val content: Function2<Any?, Any?, Unit>,
    private val key: Function1<Any?, Unit>,
    private val contentType: Function1<Any?, Unit>,
) : Function4<LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        var flags: Int = changed
        // When the 6 bits of changed are clear, composer.f(scope) picks 4 or 2. Likewise, when the
        // 48 bits are clear, composer.d(index) picks 32 or 16.
        if ((changed and 6) == 0) {
            flags = (if (composer.f(scope)) 4 else 2) or changed
        }
        if ((changed and 48) == 0) {
            flags = flags or (if (composer.d(index)) 32 else 16)
        }
        // 147 covers bits 1, 2, 16 and 128, and 146 needs all but bit 1. For example, flags 146
        // with composer.x() true skips the row through composer.K(), while flags 18 never skips.
        if ((flags and 147) == 146 && composer.x()) {
            composer.K()
            return
        }
        // Index 0 gives false without looking up a previous entry.
        val isSeparatorPrevious = index != 0 && items.b(index - 1) is Separators
        val item = items.b(index)
        if (item is ContentMessage) {
            composer.Q(1087309221)
            // flags and 14 passes on only the scope bits.
            BundleUtils.messageItem(
                scope,
                item,
                isSeparatorPrevious,
                null,
                this.content,
                this.key,
                this.contentType,
                composer,
                flags and 14,
                4,
            )
            composer.p(false)
        } else if (item is Separators) {
            composer.Q(1087320546)
            BundleUtils.separatorItem(
                item.separators,
                null,
                composer,
                0,
            )
            composer.p(false)
        } else if (item is TemporaryMessages) {
            composer.Q(1087323349)
            // Column layout, emitted inline
            val modifier = g0.l.a
            val measurePolicy = G.q_2.a(G.h_2.c, g0.b_2.m, composer, 0)
            val compoundKeyHash = composer.P
            val localMap = composer.m()
            val materializedModifier = g0.a_2.c(composer, modifier)
            val nodeFactory = F0.k_2.b
            composer.U()
            // composer.O chooses between creating the node with nodeFactory and calling
            // composer.d0().
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            U.d_2.A(composer, measurePolicy, F0.k_2.f)
            U.d_2.A(composer, localMap, F0.k_2.e)
            val setCompoundKeyHash = F0.k_2.g
            // The compound key hash is written when composer.O holds or composer.G() differs from
            // the current hash.
            if (composer.O || composer.G() != compoundKeyHash) {
                x.p_2.k(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
            }
            U.d_2.A(composer, materializedModifier, F0.k_2.d)
            composer.Q(2136055749)
            // Every message of the group gets the group's isSeparatorPrevious, not a value based
            // on its neighbour inside the group.
            for (temporaryMessage in item.messages) {
                BundleUtils.messageItem(
                    scope,
                    temporaryMessage,
                    isSeparatorPrevious,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    flags and 14,
                    60,
                )
            }
            // These three closing calls follow the Q(1087323349), U and Q(2136055749) calls made
            // in this branch, so reordering them changes the nesting the composer sees.
            composer.p(false)
            composer.p(true)
            composer.p(false)
        } else {
            // Unknown item types still get a Q and p(false) pair with their own key but draw
            // nothing.
            composer.Q(-652399463)
            composer.p(false)
        }
    }
}
