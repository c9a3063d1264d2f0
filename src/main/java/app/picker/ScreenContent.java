/*
 * Composable body of a screen's top bar. It reads the container and content colors from the theme,
 * builds a title, a navigation button and an actions slot as composable lambdas, and passes them
 * to TopAppBarComposables.TopAppBar. The title comes from tag through LongRecord, and the
 * navigation icon is SwitchableComposeLambda kind 0 wrapping onClick. Every remaining field goes
 * unchanged to PickerTopBar, which fills the actions slot. The class keeps no state of its own, so
 * PickerTopBar works on the caller's MutableStateHolder instances.
 */
package app.picker;

import runtime.Composer;
import runtime.MutableStateHolder;
import scopes.ChannelRef;
import app.animation2.ListRepository;

import app.typography.ThemeColors;
import app.typography.ThemeLocals;

import topbar.TopAppBarComposables;

import lambdas.ComposableLambdaFactory;
import lambdas.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final String tag;
    public final Function0 onClick;
    public final MutableStateHolder enabled;
    public final ChannelRef scope;
    public final ListRepository colors;
    public final MutableStateHolder text;
    public final Function2 action;
    public final MutableStateHolder icon;
    public final ListRepository shape;
    public final MutableStateHolder trailing;
    public final boolean visible;
    public final Long timeout;
    public final MutableStateHolder padding;
    public final MutableStateHolder border;
    public final MutableStateHolder background;
    public final MutableStateHolder foreground;

    public ScreenContent(String tag, Function0 onClick, MutableStateHolder enabled, ChannelRef scope, ListRepository colors, MutableStateHolder text, Function2 action, MutableStateHolder icon, ListRepository shape, MutableStateHolder trailing, boolean visible, Long timeout, MutableStateHolder padding, MutableStateHolder border, MutableStateHolder background, MutableStateHolder foreground) {
        this.tag = tag;
        this.onClick = onClick;
        this.enabled = enabled;
        this.scope = scope;
        this.colors = colors;
        this.text = text;
        this.action = action;
        this.icon = icon;
        this.shape = shape;
        this.trailing = trailing;
        this.visible = visible;
        this.timeout = timeout;
        this.padding = padding;
        this.border = border;
        this.background = background;
        this.foreground = foreground;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The bar is built unless the low two flag bits equal 2 and the composer is skipping. With
        // skipping on, changed = 2 skips the group, while changed = 3 or 0 always builds it.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // The colors are taken from the theme at composition time, not stored in the instance.
            long containerColor = composer.consume(ThemeLocals.colors).getContainerColor();
            long contentColor = composer.consume(ThemeLocals.colors).getContentColor();
            String tag = this.tag;
            ComposableLambda title = ComposableLambdaFactory.composableLambda(519970725, new LongRecord(tag, 0), composer);
            // Kind 0 of SwitchableComposeLambda hands onClick to PickerComposables.pickerButton.
            ComposableLambda navigationIcon = ComposableLambdaFactory.composableLambda(-1609963737, new SwitchableComposeLambda(0, this.onClick), composer);
            MutableStateHolder enabled = this.enabled;
            ChannelRef scope = this.scope;
            ListRepository colors = this.colors;
            MutableStateHolder text = this.text;
            Function2 action = this.action;
            MutableStateHolder icon = this.icon;
            ListRepository shape = this.shape;
            MutableStateHolder trailing = this.trailing;
            boolean visible = this.visible;
            // The actions lambda captures fourteen fields; tag and onClick are used only by the
            // title and navigation lambdas built above.
            TopAppBarComposables.TopAppBar(title, null, navigationIcon, null, containerColor, contentColor, 0.0f, null, ComposableLambdaFactory.composableLambda(-1343882947, new PickerTopBar(enabled, scope, colors, text, action, icon, shape, trailing, visible, this.timeout, this.padding, this.border, this.background, this.foreground), composer), composer, 100663686, 202);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
