/*
 * Supplies the app theme: a dark and a light color scheme built from ColorTokens, five corner
 * sizes, and eleven text styles in the brand font family. Each method builds new objects on every
 * call. A single shared factory is exposed as instance. The two color schemes pass the same tokens
 * to most of their 56 constructor arguments and differ in only a few places, so changing one
 * scheme usually means checking the matching argument in the other.
 */
package app.theme;

import shape.CornerFactory;

import text.TextStyle2;

import font.FontFamily;
import font.FontStyle;

import tokens.CornerSizes;
import tokens.ThemeTokens;

import app.typography.ColorScheme;
import app.typography.Shapes;
import app.typography.ThemeFactory;
import app.typography.Typography;

import graphics.Color2;

public final class AppThemeFactory implements ThemeFactory {
    public static final AppThemeFactory instance = new AppThemeFactory();

    @Override
    public
    ColorScheme darkColorScheme() {
        int zeroValue = ColorTokens.zeroValue;
        // Fills every color slot that this scheme gives no token.
        long unspecified = Color2.unspecified;

        long primary = ColorTokens.primary;
        long errorContainer = ColorTokens.errorContainer;
        long primaryContainer = ColorTokens.primaryContainer;
        long surfaceTint = ColorTokens.surfaceTint;
        long errorLight = ColorTokens.errorLight;
        long outlineLight = ColorTokens.outlineLight;
        long primaryDarkAccent = ColorTokens.primaryDarkAccent;
        long surfaceContainer = ColorTokens.surfaceContainer;

        // Compared with the light scheme, arguments 20 and 21 are primaryDarkAccent instead of
        // unspecified, arguments 22, 23 and 41 are surfaceContainer instead of inversePrimary,
        // argument 54 is surfaceContainer instead of unspecified, and the closing flag is true.
        return new ColorScheme(
              primary, ColorTokens.inversePrimary, primary, errorContainer,
              errorContainer, errorContainer, primaryContainer, ColorTokens.primaryDark, surfaceTint, errorLight,
              outlineLight, unspecified, ColorTokens.black, outlineLight, ColorTokens.surfaceLight, ColorTokens.background,
              ColorTokens.secondary, ColorTokens.surfaceBright, ColorTokens.inverseSurface, primaryDarkAccent,
              primaryDarkAccent, surfaceContainer, surfaceContainer, ColorTokens.onPrimaryContainer,
              ColorTokens.onSurfaceVariant, ColorTokens.outline, unspecified, unspecified,
              ColorTokens.surfaceVariantLight, unspecified, unspecified, unspecified,
              ColorTokens.outlineVariant, ColorTokens.surfaceDimLight, primary, primaryContainer, surfaceTint, errorLight,
              errorContainer, ColorTokens.onSurface, surfaceContainer, primary, ColorTokens.tertiary, errorContainer,
              ColorTokens.onBackground, unspecified, unspecified, primary, primary, unspecified,
              errorContainer, errorContainer, unspecified, surfaceContainer, errorContainer,
              true
        );
    }

    @Override
    public
    ColorScheme lightColorScheme() {
        int zeroValue = ColorTokens.zeroValue;
        long unspecified = Color2.unspecified;

        long primary = ColorTokens.primary;
        long inversePrimary = ColorTokens.inversePrimary;
        long errorContainer = ColorTokens.errorContainer;
        long primaryContainer = ColorTokens.primaryContainer;
        long surfaceTint = ColorTokens.surfaceTint;
        long errorLight = ColorTokens.errorLight;
        long outlineLight = ColorTokens.outlineLight;

        // Uses the same argument layout as the dark scheme, ending with false. Arguments 20, 21
        // and 54 stay unspecified, and arguments 22, 23 and 41 take inversePrimary.
        return new ColorScheme(
              primary, inversePrimary, primary, errorContainer,
              errorContainer, errorContainer, primaryContainer, ColorTokens.primaryDark, surfaceTint, errorLight,
              outlineLight, unspecified, ColorTokens.black, outlineLight, ColorTokens.surfaceLight, ColorTokens.background,
              ColorTokens.secondary, ColorTokens.surfaceBright, ColorTokens.inverseSurface, unspecified,
              unspecified, inversePrimary, inversePrimary, ColorTokens.onPrimaryContainer,
              ColorTokens.onSurfaceVariant, ColorTokens.outline, unspecified, unspecified,
              ColorTokens.surfaceVariantLight, unspecified, unspecified, unspecified,
              ColorTokens.outlineVariant, ColorTokens.surfaceDimLight, primary, primaryContainer, surfaceTint, errorLight,
              errorContainer, ColorTokens.onSurface, inversePrimary, primary, ColorTokens.tertiary, errorContainer,
              ColorTokens.onBackground, unspecified, unspecified, primary, primary, unspecified,
              errorContainer, errorContainer, unspecified, unspecified, errorContainer,
              false
        );
    }

    @Override
    public
    Shapes shapes() {
        // The five sizes fill the Shapes slots in the order passed: a zero corner first, then
        // CornerSizes small, medium, large and extraLarge.
        return new Shapes(
              CornerFactory.cornerSize(0),
              CornerFactory.cornerSize(CornerSizes.small),
              CornerFactory.cornerSize(CornerSizes.medium),
              CornerFactory.cornerSize(CornerSizes.large),
              CornerFactory.cornerSize(CornerSizes.extraLarge)
        );
    }

    @Override
    public
    Typography typography() {
        // Despite its name, ShapeTokens.shapes is a FontFamily made of the brand regular and bold
        // fonts, and every style below uses it.
        FontFamily fontFamily = ShapeTokens.shapes;
        FontStyle defaultWeight = ThemeTokens.defaultWeight;
        FontStyle alternateWeight = ThemeTokens.alternateWeight;

        // All eleven styles share the same zeros, nulls and closing constant 16777177, and differ
        // only in font size and weight. The three largest sizes use defaultWeight.
        TextStyle2 title2 = new TextStyle2(
              0L, ThemeTokens.fontSizeXxLarge,
              defaultWeight, fontFamily,
              0L, 0, 0L, null, null, 16777177
        );
        TextStyle2 title3 = new TextStyle2(
              0L, ThemeTokens.fontSizeXLarge,
              defaultWeight, fontFamily,
              0L, 0, 0L, null, null, 16777177
        );
        TextStyle2 headline = new TextStyle2(
              0L, ThemeTokens.fontSizeLarge,
              defaultWeight, fontFamily,
              0L, 0, 0L, null, null, 16777177
        );
        // From fontSizeMedium down, each size is used twice: first with alternateWeight, then with
        // defaultWeight. For example, titleMedium and bodyLarge both use fontSizeMedium.
        TextStyle2 titleMedium = new TextStyle2(
              0L, ThemeTokens.fontSizeMedium,
              alternateWeight, fontFamily,
              0L, 0, 0L, null, null, 16777177
        );
        TextStyle2 bodyLarge = new TextStyle2(
              0L, ThemeTokens.fontSizeMedium,
              defaultWeight, fontFamily,
              0L, 0, 0L, null, null, 16777177
        );
        TextStyle2 bodyMedium = new TextStyle2(
              0L, ThemeTokens.fontSizeSmall,
              alternateWeight, fontFamily,
              0L, 0, 0L, null, null, 16777177
        );
        TextStyle2 labelLarge = new TextStyle2(
              0L, ThemeTokens.fontSizeSmall,
              defaultWeight, fontFamily,
              0L, 0, 0L, null, null, 16777177
        );
        TextStyle2 titleSmall = new TextStyle2(
              0L, ThemeTokens.fontSizeXSmall,
              alternateWeight, fontFamily,
              0L, 0, 0L, null, null, 16777177
        );
        TextStyle2 labelMedium = new TextStyle2(
              0L, ThemeTokens.fontSizeXSmall,
              defaultWeight, fontFamily,
              0L, 0, 0L, null, null, 16777177
        );
        TextStyle2 labelSmall = new TextStyle2(
              0L, ThemeTokens.fontSizeXxSmall,
              alternateWeight, fontFamily,
              0L, 0, 0L, null, null, 16777177
        );
        TextStyle2 textStyle = new TextStyle2(
              0L, ThemeTokens.fontSizeXxSmall,
              defaultWeight, fontFamily,
              0L, 0, 0L, null, null, 16777177
        );
        // The argument order decides which Typography slot each style fills, so it must stay in
        // step with the order of the Typography constructor.
        return new Typography(title2, title3, headline, titleMedium, bodyLarge, bodyMedium, labelLarge, titleSmall, labelMedium, labelSmall, textStyle);
    }
}
