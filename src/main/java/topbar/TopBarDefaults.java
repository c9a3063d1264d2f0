/*
 * Holds TopAppBar's default elevation, 4, and the padding it passes to TopAppBarContent, built
 * once at class load from SpacingTokens.MEDIUM.
 */
package topbar;

import layout.Paddings;

import androidx.compose.foundation.layout.PaddingValues;

import theme.SpacingTokens;

public abstract class TopBarDefaults {
    public static final float SPACING = 4;
    public static final PaddingValues padding;

    static {
        float medium = SpacingTokens.MEDIUM;
        padding = Paddings.paddingValues(medium, 0.0F, 0.0F, 10);
    }
}
