/*
 * Builds a top app bar in two stages. TopAppBar resolves defaulted arguments, tags the modifier
 * and folds navigation, scroll, title and actions into one content lambda. It then calls
 * TopAppBarContent, which draws a BorderedBox with the colors, the elevation and the ShapeDefaults
 * shape. Each stage tracks every argument in a three-bit slot of an int, skips when every slot
 * reads unchanged, remaps the slots for the next call and registers a wrapper that repeats the
 * call.
 */
package topbar;

import androidx.compose.ui.platform.TestTagKt;

import androidx.compose.foundation.layout.PaddingValues;

import ads.list.ComposableSlot;

import runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import ui.Modifier;
import ui.ModifierCompanion;

import app.handlers.LocalityHeaderState;

import graphics.ShapeDefaults;
import graphics.Color2;

import app.typography.AppTypography;
import app.typography.TypographyLocals;

import app.util3.AppUtils;

import composable.ComposableLambda;
import composable.ComposableLambdaFactory;

public abstract class TopAppBarComposables {
    public static final float HEIGHT = 56;

    /**
     * Dirty slots in order are containerColor, contentColor, elevation, padding, shape, modifier,
     * title and actions; shape is tracked even though it comes from ShapeDefaults rather than a
     * parameter.
     */
    public static final void TopAppBarContent(final long containerColor, final long contentColor, final float elevation, final PaddingValues padding, final Modifier modifier, final ComposableLambda title, final ComposableLambda actions, Composer composer, final int changedFlags) {
        LocalityHeaderState shape = ShapeDefaults.shape;
        composer.startRestartGroup(-322688819);
        int dirty;
        if ((changedFlags & 6) == 0) {
            // A slot already set in changedFlags is trusted; otherwise the composer is asked,
            // giving 4 for changed and 2 for same, shifted three bits per slot. For example,
            // contentColor gives 32 or 16.
            dirty = (composer.changed(containerColor) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changed(contentColor) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= composer.changed(elevation) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= composer.changed(padding) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            dirty |= composer.changed(shape) ? 16384 : 8192;
        }
        if ((196608 & changedFlags) == 0) {
            dirty |= composer.changed(modifier) ? 131072 : 65536;
        }
        if ((changedFlags & 1572864) == 0) {
            dirty |= composer.changedInstance(title) ? 1048576 : 524288;
        }
        if ((12582912 & changedFlags) == 0) {
            dirty |= composer.changedInstance(actions) ? 8388608 : 4194304;
        }
        // 4793490 is the value 2 in all eight slots with bit 0 clear. The mask tests each slot's
        // middle bit plus bit 0, so a changed argument (4, middle bit clear) or a set bit 0 forces
        // the body to run.
        if ((4793491 & dirty) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Padding, title and actions go into the content lambda handed to BorderedBox.
            c0.b_2 content = c0.c_2.c(-1094877175, new TopAppBarContentLambda(padding, title, actions, 1), composer);
            int shifted = dirty << 6;
            // Slots are moved into BorderedBox's argument order. containerColor and contentColor
            // shift left 6, from slots 0 and 1 to 2 and 3. Elevation shifts left 9, from slot 2 to
            // 5. Modifier shifts right 15, from 5 to 0, and shape shifts right 9, from 4 to 1.
            // 1572864 puts 3 into slot 6, the content.
            AppUtils.BorderedBox(modifier, shape, containerColor, contentColor, null, elevation, content, composer, (shifted & 896) | (shifted & 7168) | ((dirty << 9) & 458752) | ((dirty >> 15) & 14) | ((dirty >> 9) & 112) | 1572864, 16);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // A non-null scope keeps a TopAppBarWrapper with the original arguments and changedFlags,
        // which calls this method again when invoked.
        if (scope != null) {
            scope.updateScope(new TopAppBarWrapper(containerColor, contentColor, elevation, padding, modifier, title, actions, changedFlags));
        }
    }

    /** {@link #TopAppBar} for callers that hold the Compose runtime's composer. */
    public static final void topAppBar(final ComposableLambda title, final Modifier modifier, final ComposableLambda navigationIcon, final ComposableLambda actions, long containerColor, long contentColor, float elevation, final ComposableLambda scrollBehavior, final ComposableLambda windowInsets, androidx.compose.runtime.Composer composer, final int changedFlags, final int defaultBits) {
        // Only the composer is converted; every other argument passes through unchanged.
        TopAppBar(title, modifier, navigationIcon, actions, containerColor, contentColor, elevation, scrollBehavior, windowInsets, app.concurrency.ComposerAdapterKt.asRuntimeComposer(composer), changedFlags, defaultBits);
    }

    /**
     * defaultBits marks the arguments to replace with defaults, from bit 1 for modifier up to bit
     * 8 for windowInsets. Dirty slots follow the parameter order, from title in slot 0 to
     * windowInsets in slot 8.
     */
    public static final void TopAppBar(final ComposableLambda title, final Modifier modifier, final ComposableLambda navigationIcon, final ComposableLambda actions, long containerColor, long contentColor, float elevation, final ComposableLambda scrollBehavior, final ComposableLambda windowInsets, Composer composer, final int changedFlags, final int defaultBits) {
        composer.startRestartGroup(1372062347);
        int initial;
        if ((changedFlags & 6) == 0) {
            initial = (composer.changedInstance(title) ? 4 : 2) | changedFlags;
        } else {
            initial = changedFlags;
        }
        // The modifier slot gets 48 without a composer check; 432 adds 384, so a defaulted
        // navigationIcon also skips its check.
        int dirty = initial | 48;
        int navigationDefault = defaultBits & 4;
        if (navigationDefault != 0) {
            dirty = initial | 432;
        } else if ((changedFlags & 384) == 0) {
            dirty |= composer.changedInstance(navigationIcon) ? 256 : 128;
        }
        int actionsDefault = defaultBits & 8;
        ComposableLambda actualActions;
        if (actionsDefault != 0) {
            dirty |= 3072;
            actualActions = actions;
        } else if ((changedFlags & 3072) == 0) {
            actualActions = actions;
            dirty |= composer.changedInstance(actions) ? 2048 : 1024;
        } else {
            actualActions = actions;
        }
        if ((changedFlags & 24576) == 0) {
            // A defaulted color is never compared and records 8192, the same value. The masks
            // -57345 and -458753 later clear slots 4 and 5 for defaulted colors.
            dirty |= ((defaultBits & 16) == 0 && composer.changed(containerColor)) ? 16384 : 8192;
        }
        if ((196608 & changedFlags) == 0) {
            dirty |= ((defaultBits & 32) == 0 && composer.changed(contentColor)) ? 131072 : 65536;
        }
        int elevationDefault = defaultBits & 64;
        if (elevationDefault != 0) {
            dirty |= 1572864;
        } else if ((1572864 & changedFlags) == 0) {
            dirty |= composer.changed(elevation) ? 1048576 : 524288;
        }
        int scrollDefault = defaultBits & 128;
        if (scrollDefault != 0) {
            dirty |= 12582912;
        } else if ((changedFlags & 12582912) == 0) {
            dirty |= composer.changedInstance(scrollBehavior) ? 8388608 : 4194304;
        }
        int insetsDefault = defaultBits & 256;
        if (insetsDefault != 0) {
            dirty |= 100663296;
        } else if ((changedFlags & 100663296) == 0) {
            dirty |= composer.changedInstance(windowInsets) ? 67108864 : 33554432;
        }
        Modifier actualModifier;
        ComposableLambda actualNavigation;
        ComposableLambda actualScroll;
        ComposableLambda actualInsets;
        // 38347922 is the value 2 in all nine slots with bit 0 clear, so skipping needs every
        // argument unchanged and no forced pass.
        if ((38347923 & dirty) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            actualModifier = modifier;
            actualNavigation = navigationIcon;
            actualScroll = scrollBehavior;
            actualInsets = windowInsets;
        } else {
            composer.startDefaults();
            // TopBarContentWrapper ORs 1 into its stored flags. When bit 0 arrives set and
            // defaults are still valid, the incoming values, already resolved on an earlier pass,
            // are kept instead of being resolved again.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaultBits & 16) != 0) {
                    dirty &= -57345;
                }
                if ((defaultBits & 32) != 0) {
                    dirty &= -458753;
                }
                actualNavigation = navigationIcon;
                actualScroll = scrollBehavior;
                actualInsets = windowInsets;
                actualModifier = modifier;
            } else {
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                actualScroll = null;
                actualNavigation = navigationDefault != 0 ? null : navigationIcon;
                // A defaulted navigation icon becomes null and defaulted actions become
                // LEADING_LAMBDA; scroll starts out null.
                actualActions = actionsDefault != 0 ? TopBarTransitions.LEADING_LAMBDA : actualActions;
                if ((defaultBits & 16) != 0) {
                    // Defaulted colors come from the current LocalAppTypography value and are
                    // written back into the parameters.
                    containerColor = Color2.value(composer.consume(TypographyLocals.LocalAppTypography).topBarContainerColor.getValue());
                    dirty &= -57345;
                }
                if ((defaultBits & 32) != 0) {
                    contentColor = Color2.value(composer.consume(TypographyLocals.LocalAppTypography).topBarContentColor.getValue());
                    dirty &= -458753;
                }
                if (elevationDefault != 0) {
                    // The default elevation is TopBarDefaults.SPACING, which is 4.
                    elevation = TopBarDefaults.SPACING;
                }
                if (scrollDefault == 0) {
                    actualScroll = scrollBehavior;
                }
                if (insetsDefault != 0) {
                    // Defaulted windowInsets become TRAILING_LAMBDA.
                    actualInsets = TopBarTransitions.TRAILING_LAMBDA;
                } else {
                    actualInsets = windowInsets;
                }
                // The modifier falls back to the empty companion only when the caller left it out.
                actualModifier = (defaultBits & 2) != 0 ? companion : modifier;
            }
            composer.endDefaults();
            PaddingValues paddingValues = TopBarDefaults.padding;
            // Tagging with top_app_bar lets UI tests find the bar by that tag.
            Modifier taggedModifier = new ui.WrappedModifier(TestTagKt.testTag(actualModifier, "top_app_bar"));
            ComposableLambda content = ComposableLambdaFactory.composableLambda(1591803390, new ComposableSlot(actualNavigation, actualScroll, title, actualActions, 1), composer);
            int shifted = dirty >> 12;
            // dirty >> 12 moves container color, content color and elevation from slots 4–6 to
            // slots 0–2. dirty >> 3 moves windowInsets from slot 8 to slot 7, where it is passed
            // as TopAppBarContent's actions. 1600512 puts 3 into slots 3, 4 and 6.
            TopAppBarContent(containerColor, contentColor, elevation, paddingValues, taggedModifier, content, actualInsets, composer, (shifted & 14) | 1600512 | (shifted & 112) | (shifted & 896) | ((dirty >> 3) & 29360128));
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The wrapper receives the resolved values with the original flags and defaultBits, so
            // a repeated call starts from the defaulted results.
            scope.updateScope(new TopBarContentWrapper(title, actualModifier, actualNavigation, actualActions, containerColor, contentColor, elevation, actualScroll, actualInsets, changedFlags, defaultBits));
        }
    }
}
