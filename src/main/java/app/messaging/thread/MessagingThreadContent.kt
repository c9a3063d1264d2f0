/*
 * Renders the body of a messaging thread as a Compose function object: invoke receives padding
 * values, the Composer and an Int change mask, then lays out its sections in a fixed order inside
 * one column. A title appears only when label is non-null, a loading shape only when showLoading
 * is true, and the message list always. A blocked card appears whenever blockedReason is not an
 * EmptyModel. When showDetails is true, an animated block driven by
 * composerState.isMaxFileSizeReached appears, followed by the message composer. Every user event
 * is routed to the single ScreenCallbacks instance, and stored slot values keep stateAction,
 * toggleAction and the offset mappers stable across recompositions.
 */
package app.messaging.thread

import app.ads.model.EmptyModel
import app.ads.model.ParcelableModel
import app.data.FlowSource
import ad.mapping.ValueMapper
import app.messaging.compose.ComposerUtils
import sensor.BundleUtils
import app.ui.controls.ContentScaleCard
import app.concurrency.ActivityNavigator
import app.ui.shapes.AreaShape
import app.ui.state.MutableStateAction
import app.ui.theme.Spacing
import com.google.android.gms.internal.measurement.s1_2
import U.G
import U.K
import U.O
import U.P
import U.Q
import U.U
import U.a0
import U.d0
import U.f
import U.l
import U.m
import U.p
import U.x

/**
 * Scaffold content of a messaging thread: optional label, loading indicator,
 * message list, blocked-thread banner and the message composer.
 */
class MessagingThreadContent(
    @JvmField val modifier: androidx.compose.ui.Modifier,
    @JvmField val label: String?,
    @JvmField val showLoading: Boolean,
    @JvmField val threadState: androidx.compose.foundation.lazy.LazyListState,
    @JvmField val threadFlow: FlowSource,
    @JvmField val callbacks: ScreenCallbacks,
    @JvmField val blockedReason: ParcelableModel,
    @JvmField val showDetails: Boolean,
    @JvmField val composerState: AttachmentsUiState,
    @JvmField val draft: String,
    @JvmField val composerEnabled: Boolean,
    @JvmField val composerVisible: Boolean,
    @JvmField val theme: androidx.compose.runtime.MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Casts the three untyped arguments to PaddingValues, the Composer and an Int mask; a caller
     * passing other types gets a ClassCastException before anything is laid out.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val paddingValues = p1 as androidx.compose.foundation.layout.PaddingValues
        val composer = p2 as androidx.compose.runtime.Composer
        // The mask test below keeps only bits 0 and 4 and needs exactly 16: changed = 0x10 gives
        // 0x10 and 0x11 = 16, which can take the first branch, while 0x11 gives 17 and always runs
        // the full body.
        val changed = (p3 as Number).toInt()
        // Skip when nothing changed and the composer allows skipping
        if (changed and 0x11 == 16 && composer.x()) {
            composer.K()
        } else {
            val measurePolicy = G.q_2.a(G.h_2.c, g0.b_2.m, composer, 0)
            val compoundKeyHash = composer.P
            val localMap = composer.m()
            val materialized = g0.a_2.c(composer, modifier)
            val constructor = F0.k_2.b
            composer.U()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.d0()
            }
            U.d_2.A(composer, measurePolicy, F0.k_2.f)
            U.d_2.A(composer, localMap, F0.k_2.e)
            val setCompositeKeyHash = F0.k_2.g
            if (composer.O || composer.G() != compoundKeyHash) {
                x.p_2.k(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            U.d_2.A(composer, materialized, F0.k_2.d)
            // Each optional section below sits between composer.Q with its own constant key and a
            // matching composer.p(false); keep that pairing intact when adding, removing or
            // reordering a section.
            composer.Q(1069821695)
            val companion = g0.l.a
            val labelText = label
            if (labelText != null) {
                // The title is padded with Spacing.large on the plain modifier; with a null label
                // nothing is emitted, not even an empty title.
                ActivityNavigator.Title(labelText, androidx.compose.foundation.layout.a_2.f(companion, Spacing.large), composer, 0)
            }
            composer.p(false)
            composer.Q(1069828810)
            if (showLoading) {
                AreaShape.Loading(null, composer, 0)
            }
            composer.p(false)
            val onItemClick = callbacks.onItemClick
            composer.Q(1069845801)
            // stateAction is created only when the stored slot holds the empty marker, so it stays
            // bound to the theme it was first built with and is not rebuilt when inputs change,
            // unlike the toggle further down.
            var rememberedStateAction = composer.G()
            val empty = U.k_2.a
            if (rememberedStateAction === empty) {
                rememberedStateAction = MutableStateAction(theme, 1)
                composer.a0(rememberedStateAction)
            }
            val stateAction = rememberedStateAction as Function0<Unit>
            composer.p(false)
            // Weight 1f lets the list take whatever height the title, loading shape, blocked card
            // and composer leave free in the column, and the thread_messages tag names it.
            val threadMessagesModifier = androidx.compose.ui.platform.a_2.a(with(layout.ColumnScopeImpl.instance) { companion.weight(1f) }, "thread_messages")
            val onTimeStampAction = callbacks.onTimeStampAction
            val onTitleAction = callbacks.onTitleAction
            val onItemLongClick = callbacks.onItemLongClick
            val onEditAction = callbacks.onEditAction
            // The list gets the lazy list state, the thread flow, five callbacks and stateAction;
            // the trailing constant is passed through unchanged.
            BundleUtils.MessageList(
                threadState,
                threadFlow,
                onItemClick,
                onItemLongClick,
                onEditAction,
                onTimeStampAction,
                onTitleAction,
                stateAction,
                threadMessagesModifier,
                composer,
                12582912,
            )
            composer.Q(1069853093)
            val blocked = blockedReason
            // Any value other than an EmptyModel shows the card, so passing an EmptyModel is the
            // only way for a caller to hide it.
            if (blocked !is EmptyModel) {
                composer.Q(1069860402)
                // rememberedToggle is rebuilt when callbacksChanged is true or the slot holds the
                // empty marker, so a new ScreenCallbacks instance always gets a fresh ToggleAction
                // bound to it.
                val callbacksChanged = composer.f(callbacks)
                var rememberedToggle = composer.G()
                if (callbacksChanged || rememberedToggle === empty) {
                    rememberedToggle = ToggleAction(callbacks, 1)
                    composer.a0(rememberedToggle)
                }
                val toggleAction = rememberedToggle as Function0<Unit>
                composer.p(false)
                // The card is padded with Spacing.large and Spacing.extraLarge and tagged
                // blocked_thread.
                val blockedModifier = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.a_2.g(companion, Spacing.large, Spacing.extraLarge),
                    "blocked_thread",
                )
                // onBlockedAction goes straight from callbacks, while toggleAction is the stored
                // wrapper built above.
                ContentScaleCard(blocked, callbacks.onBlockedAction, toggleAction, blockedModifier, composer, 0)
            }
            composer.p(false)
            composer.Q(1069873628)
            // With showDetails false, draft, composerEnabled, composerVisible and composerState
            // are never read, and no composer or animated block is emitted.
            if (showDetails) {
                val state = composerState
                // visible mirrors isMaxFileSizeReached, so the animated block appears only while
                // that flag is set.
                val visible = state.isMaxFileSizeReached
                composer.Q(1069879503)
                var rememberedEnterOffset = composer.G()
                if (rememberedEnterOffset === empty) {
                    // The enter and exit sides each store their own ValueMapper(13) instance, each
                    // created once when its slot is empty.
                    rememberedEnterOffset = ValueMapper(13)
                    composer.a0(rememberedEnterOffset)
                }
                val enterOffset = rememberedEnterOffset as (Int) -> Int
                composer.p(false)
                val defaultFade: androidx.compose.animation.core.SpringSpec<Float> = z.v_2.a
                val visibilityThresholds: Any = A.M0_2.a
                val enterThreshold = s1_2.b(1, 1)
                val enterSpec = A.e_2.i(1, b1.h_2(enterThreshold))
                val enterSlide = e0.c_2(enterOffset, 2)
                // Slide plus fade in
                val enter = androidx.compose.animation.slideIn(enterSpec, enterSlide) + z.v_2.a(null, 3)
                composer.Q(1069883599)
                var rememberedExitOffset = composer.G()
                if (rememberedExitOffset === empty) {
                    rememberedExitOffset = ValueMapper(13)
                    composer.a0(rememberedExitOffset)
                }
                val exitOffset = rememberedExitOffset as (Int) -> Int
                composer.p(false)
                val exitThreshold = s1_2.b(1, 1)
                val exitSpec = A.e_2.i(1, b1.h_2(exitThreshold))
                val exitSlide = e0.c_2(exitOffset, 3)
                // Slide plus fade out
                val exit = androidx.compose.animation.slideOut(exitSpec, exitSlide) + z.v_2.b(null, 3)
                val animatedContent = ThreadComposableSingletons.animatedContent
                // visible, the enter and exit transitions built above and
                // ThreadComposableSingletons.animatedContent are handed over together; the
                // trailing constant is passed as-is.
                androidx.compose.animation.a_2.b(visible, null, enter, exit, null, animatedContent, composer, 1600518)
                val verticalPadding = Spacing.small
                val messageModifier = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.a_2.g(companion, Spacing.medium, verticalPadding),
                    "message_composer",
                )
                val onAttachmentAction = callbacks.onAttachmentAction
                val onDraftChange = callbacks.onDraftChange
                val onConfirmDraft = callbacks.onConfirmDraft
                // The composer receives the draft text, both flags, composerState and four
                // callbacks; its modifier is padded with Spacing.medium and Spacing.small and
                // tagged message_composer.
                ComposerUtils.MessageComposer(
                    draft,
                    composerEnabled,
                    composerVisible,
                    state,
                    onDraftChange,
                    onConfirmDraft,
                    callbacks.onComposerAction,
                    onAttachmentAction,
                    messageModifier,
                    null,
                    composer,
                    0,
                    512,
                )
            }
            composer.p(false)
            composer.p(true)
        }
    }
}
