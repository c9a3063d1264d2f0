/*
 * Replays the chat screen render call as a Kotlin Function2 of a composer and an Integer, holding
 * sixteen screen inputs plus three int masks. On each invoke it reads the list state from the
 * repository. It then passes that state, with every other stored value in constructor order, to
 * ChatScreenKt.renderChatScreen.
 */
package app.messaging.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {

    public final app.animation2.ListRepository repository;
    public final sources.FlowSource flow;
    public final boolean isSearchEnabled;
    public final boolean isFilterEnabled;
    public final boolean isSelectable;
    public final String title;
    public final ui.Modifier modifier;
    public final ParticipantUiState participant;
    public final MenuState menuState;
    public final AdInfo adInfo;
    public final AttachmentsUiState attachments;
    /**
     * model holds the ParcelableModel argument, which is passed twelfth to the renderer.
     */
    public final app.ads.model.ParcelableModel model;
    public final boolean isSelected;
    public final boolean isExpanded;
    public final String subtitle;
    /**
     * callbacks is the last value argument, coming before the composer and the three masks.
     */
    public final ScreenCallbacks callbacks;
    public final int changed;
    public final int changed1;
    public final int flags;

    public ScreenLambda(app.animation2.ListRepository listRepository, sources.FlowSource flowSource, boolean bl, boolean bl2, boolean bl3, String string, ui.Modifier modifier, ParticipantUiState participantUiState, MenuState menuState, AdInfo adInfo, AttachmentsUiState attachmentsUiState, app.ads.model.ParcelableModel parcel, boolean bl4, boolean bl5, String string2, ScreenCallbacks callbacks, int n, int n2, int n3) {
        this.repository = listRepository;
        this.flow = flowSource;
        this.isSearchEnabled = bl;
        this.isFilterEnabled = bl2;
        this.isSelectable = bl3;
        this.title = string;
        this.modifier = modifier;
        this.participant = participantUiState;
        this.menuState = menuState;
        this.adInfo = adInfo;
        this.attachments = attachmentsUiState;
        this.model = parcel;
        this.isSelected = bl4;
        this.isExpanded = bl5;
        this.subtitle = string2;
        this.callbacks = callbacks;
        this.changed = n;
        this.changed1 = n2;
        this.flags = n3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        runtime.Composer composer = (runtime.Composer) p0;
        ((Integer) p1).intValue();
        // Only the first mask gets its low bit set, so 4 becomes 5. changed1 goes through
        // updateChangedFlags as stored, and flags is not converted at all.
        int changed = runtime.ComposeUpdater.updateChangedFlags(this.changed | 1);
        int changed1 = runtime.ComposeUpdater.updateChangedFlags(this.changed1);
        ScreenCallbacks callbacks = this.callbacks;
        int flags = this.flags;
        // getListState() runs at each invoke, not at construction, so if the repository's state
        // changes between calls, the renderer gets the newer state.
        app.math2.ChatScreenKt.renderChatScreen(this.repository.getListState(), this.flow, this.isSearchEnabled, this.isFilterEnabled, this.isSelectable, this.title, this.modifier, this.participant, this.menuState, this.adInfo, this.attachments, this.model, this.isSelected, this.isExpanded, this.subtitle, callbacks, composer, changed, changed1, flags);
        return Unit.INSTANCE;
    }
}
