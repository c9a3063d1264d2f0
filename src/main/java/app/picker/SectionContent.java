/*
 * Composable wrapper that holds every argument of one section-list call and forwards them, in
 * order, to ActivityIntents.sectionList whenever the composer invokes it. Nothing is computed here
 * except the change flags. The stored flags get their lowest bit set and pass through
 * ComposeUpdater.updateChangedFlags, while extra follows them unchanged as the last argument.
 */
package app.picker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lambdas.ComposableLambda;
import app.animation2.ListRepository;
import modifiers.Modifier;
import modifiers.LayoutAlignment;
import collect.Collector;
import sections.ActivityIntents;
import runtime.Composer;
import runtime.ComposeUpdater;

/**
 * All fields are final and set once in the constructor, so every invocation renders the same list
 * reference at the same index. Showing different items takes a new instance.
 */
public final class SectionContent implements Function2 {
    public final List items;
    public final int index;
    public final ComposableLambda content;
    public final ListRepository host;
    public final Modifier colors;
    public final LayoutAlignment state;
    public final Collector layout;
    public final Function1 onClick;
    public final Function3 block;
    public final int flags;
    public final int extra;

    public SectionContent(List items, int index, ComposableLambda content, ListRepository host, Modifier colors, LayoutAlignment state, Collector layout, Function1 onClick, Function3 block, int flags, int extra) {
        this.items = items;
        this.index = index;
        this.content = content;
        this.host = host;
        this.colors = colors;
        this.state = state;
        this.layout = layout;
        this.onClick = onClick;
        this.block = block;
        this.flags = flags;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 1 here means, for example, stored flags 6 become 7 before translation.
        int updatedFlags = ComposeUpdater.updateChangedFlags(this.flags | 1);
        ComposableLambda content = this.content;
        Function3 block = this.block;
        int extra = this.extra;
        ActivityIntents.sectionList(this.items, this.index, content, this.host, this.colors, this.state, this.layout, this.onClick, block, composer, updatedFlags, extra);
        return Unit.INSTANCE;
    }
}
