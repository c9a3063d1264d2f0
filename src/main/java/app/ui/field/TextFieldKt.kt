/*
 * Builds a composable text field from a long argument list in two stages: it first encodes a group
 * of bits per parameter from the caller's change words and the default mask, then either skips the
 * body or resolves defaults and renders. Rendering resolves an interaction source, a Boolean state
 * read from it, field colors and a merged text style. These are packed into a TextFieldLayout
 * lambda, which is handed to s5.i_2.a together with a value from TypographyLocal. Affix draws an
 * optional composable and an optional label in a row, coloring the label by its enabled flag. Both
 * functions end by storing an object that holds their arguments in the scope returned by
 * composer.r().
 */
@file:JvmName("TextFieldKt")

package app.ui.field

import G.e_2
import G.f0_2
import M.d0_2
import M.e
import R.N1_2
import U.o0_2
import U0.I_2
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.button.DispatchLambda
import app.ui.dimens.Spacing
import app.ui.theme.TypographyLocal
import app.ui.theme.TypographyStyle
import com.google.android.gms.internal.measurement.s1_2
import n0.u_2
import x.p_2
import U.G
import U.K
import U.M
import U.O
import U.P
import U.Q
import U.S
import U.U
import U.a0
import U.d0
import U.f
import U.g
import U.h
import U.k
import U.l
import U.m
import U.p
import U.q
import U.r
import U.w
import U.x

val contentPadding: Float = 14f

val smallSpacing: Float = 2f

/**
 * Each parameter owns a slot in flags or flags1, and each set bit in defaultFlags marks one
 * parameter for its default; for example, bit 0x10 covers placeholder, which then becomes null.
 * The three trailing Int words come from the caller and are passed back unchanged at the end.
 */
fun TextField(
    text: String,
    label: String,
    onTextChanged: Function1<*, *>,
    modifier: Modifier?,
    placeholder: String?,
    leadingIcon: c0.b_2?,
    prefix: String?,
    suffix: String?,
    supportingText: String?,
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    shape: VisualTransformation?,
    textStyle: KeyboardOptions?,
    keyboardOptions: d0_2?,
    interactionSource: F.j_2?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changed1: Int,
    defaultFlags: Int
) {
    composer.S(1247525772)

    // Change bits of the first parameter group
    var flags: Int
    // The text parameter uses bits 1-2. When the caller left both bits clear, the result of
    // composer.f(text) picks 4 or 2; otherwise the caller's bits are copied as they are.
    if ((changed and 6) == 0) {
        flags = (if (composer.f(text)) 4 else 2) or changed
    } else {
        flags = changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.f(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.h(onTextChanged)) 256 else 128)
    }

    var modifierLocal = modifier
    val modifierDefault = defaultFlags and 8
    // A defaulted parameter gets both bits of its slot (0xc00 for modifier), so the skip test
    // below treats it as unchanged.
    if (modifierDefault != 0) {
        flags = flags or 0xc00
    } else if ((changed and 0xc00) == 0) {
        flags = flags or (if (composer.f(modifier)) 2048 else 1024)
    }

    var placeholderLocal = placeholder
    val placeholderDefault = defaultFlags and 0x10
    if (placeholderDefault != 0) {
        flags = flags or 0x6000
    } else if ((changed and 0x6000) == 0) {
        flags = flags or (if (composer.f(placeholder)) 16384 else 8192)
    }

    var leadingLocal = leadingIcon
    val leadingDefault = defaultFlags and 0x20
    if (leadingDefault != 0) {
        flags = flags or 0x30000
    } else if ((changed and 0x30000) == 0) {
        flags = flags or (if (composer.h(leadingIcon)) 131072 else 65536)
    }
    // Bits 19-20 are set unconditionally, so that slot always reads as unchanged in the skip test.
    flags = flags or 0x180000

    var prefixLocal = prefix
    val prefixDefault = defaultFlags and 0x80
    if (prefixDefault != 0) {
        flags = flags or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        flags = flags or (if (composer.f(prefix)) 8388608 else 4194304)
    }

    var suffixLocal = suffix
    val suffixDefault = defaultFlags and 0x100
    if (suffixDefault != 0) {
        flags = flags or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        flags = flags or (if (composer.f(suffix)) 67108864 else 33554432)
    }

    val supportingDefault = defaultFlags and 0x200
    if (supportingDefault != 0) {
        flags = flags or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        flags = flags or (if (composer.f(supportingText)) 536870912 else 268435456)
    }

    // Change bits of the second parameter group
    var flags1 = changed1 or 6
    val readOnlyDefault = defaultFlags and 0x800
    if (readOnlyDefault != 0) {
        // This assignment rebuilds the word from changed1 instead of OR-ing into flags1; the
        // result still keeps bits 1-2, because 0x36 contains 6.
        flags1 = changed1 or 0x36
    } else if ((changed1 and 0x30) == 0) {
        flags1 = flags1 or (if (composer.g(readOnly)) 32 else 16)
    }

    val isErrorDefault = defaultFlags and 0x1000
    if (isErrorDefault != 0) {
        flags1 = flags1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        flags1 = flags1 or (if (composer.g(isError)) 256 else 128)
    }

    val shapeDefault = defaultFlags and 0x2000
    if (shapeDefault != 0) {
        flags1 = flags1 or 0xc00
    } else {
        // Unlike the neighbouring slots, shape's bits come from composer.f(shape) even when the
        // caller already set them in changed1.
        flags1 = flags1 or (if (composer.f(shape)) 2048 else 1024)
    }

    val textStyleDefault = defaultFlags and 0x4000
    if (textStyleDefault != 0) {
        flags1 = flags1 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        flags1 = flags1 or (if (composer.f(textStyle)) 16384 else 8192)
    }
    // 0x190000 fills bit 16 and bits 19-20 without consulting changed1.
    flags1 = flags1 or 0x190000

    var enabledLocal = enabled
    var readOnlyLocal = readOnly
    var isErrorLocal = isError
    val supportingLocal: String?
    val shapeLocal: VisualTransformation?
    val textStyleLocal: KeyboardOptions?
    val keyboardLocal: d0_2?
    val interactionLocal: F.j_2?

    // Skip when nothing changed and the composer allows skipping
    if ((flags and 0x12492493) == 306783378 && (flags1 and 0x92493) == 599186 && composer.x()) {
        // On a skip every parameter is kept as passed, so the scope stored at the end receives the
        // caller's values.
        composer.K()
        supportingLocal = supportingText
        shapeLocal = shape
        textStyleLocal = textStyle
        keyboardLocal = keyboardOptions
        interactionLocal = interactionSource
    } else {
        composer.M()
        val stableFlags1: Int
        // When bit 0 of changed is set and composer.w() is false, no defaults are applied and the
        // caller's values are kept, including keyboardOptions, interactionSource and enabled.
        if ((changed and 1) != 0 && !composer.w()) {
            composer.K()
            supportingLocal = supportingText
            shapeLocal = shape
            textStyleLocal = textStyle
            // stableFlags1 is flags1 with bits 16-18 cleared; it later feeds the text-style call.
            stableFlags1 = flags1 and 0x70000.inv()
            keyboardLocal = keyboardOptions
            interactionLocal = interactionSource
        } else {
            // Apply defaults for parameters whose default bit is set
            if (modifierDefault != 0) {
                modifierLocal = g0.l.a
            }
            if (placeholderDefault != 0) {
                placeholderLocal = null
            }
            if (leadingDefault != 0) {
                leadingLocal = null
            }
            if (prefixDefault != 0) {
                prefixLocal = null
            }
            if (suffixDefault != 0) {
                suffixLocal = null
            }
            supportingLocal = if (supportingDefault != 0) null else supportingText
            readOnlyLocal = if (readOnlyDefault != 0) true else readOnly
            isErrorLocal = if (isErrorDefault != 0) false else isError
            shapeLocal = if (shapeDefault != 0) I_2.a else shape
            textStyleLocal = if (textStyleDefault != 0) KeyboardOptions.e else textStyle
            // On this path keyboardOptions is always replaced by d0_2(null, 63) and enabled by
            // true, whatever defaultFlags holds.
            keyboardLocal = d0_2(null, 63)
            composer.Q(-1420976741)
            // The value from composer.G() is compared with U.k_2.a. On a match, a new F.j_2 is
            // created and passed to composer.a0; otherwise the value read back is cast and used.
            // The Q and p(false) calls bracket this step.
            var k = composer.G()
            stableFlags1 = flags1 and 0x70000.inv()
            if (k == U.k_2.a) {
                k = F.j_2()
                composer.a0(k)
            }
            interactionLocal = k as F.j_2
            composer.p(false)
            enabledLocal = true
        }
        composer.q()

        // A Boolean read from a state built on the interaction source; it goes to the layout's
        // readOnly property.
        val focused = xm.d_2.h(interactionLocal, composer, 6).getValue() as Boolean
        val colors = FieldStyles.colors(composer)
        // hasLeading is false only when leadingIcon is null and prefix is null or empty; a null
        // icon with prefix "$" gives true. hasSuffix needs a non-null, non-empty suffix.
        val hasLeading = !(leadingLocal == null && (prefixLocal == null || prefixLocal.length == 0))
        val hasSuffix = !(suffixLocal == null || suffixLocal.length == 0)
        // The flag argument shifts readOnly's slot in stableFlags1 (0x30) up three bits to 0x180,
        // the third-argument slot, which matches readOnlyLocal's position; 0xc00 is always added.
        val combinedTextStyle = FieldStyles.textStyle(
            composer.k(N1_2.a) as TextStyle,
            colors,
            readOnlyLocal,
            composer,
            stableFlags1 shl 3 and 0x380 or 0xc00
        )

        // Arguments are matched by name to TextFieldLayout's properties, which do not follow the
        // local names: its enabled receives isErrorLocal, readOnly receives focused, label
        // receives text, prefix receives suffixLocal and suffix receives label.
        val lambda = TextFieldLayout(
            modifier = modifierLocal,
            enabled = isErrorLocal,
            readOnly = focused,
            isError = readOnlyLocal,
            supportingText = supportingLocal,
            singleLine = hasLeading,
            hasFocus = hasSuffix,
            trailingIcon = leadingLocal,
            text = prefixLocal,
            colors = colors,
            label = text,
            onValueChange = onTextChanged,
            textStyle = combinedTextStyle,
            visualTransformation = textStyleLocal,
            keyboardOptions = keyboardLocal,
            shape = shapeLocal,
            interactionSource = interactionLocal,
            focusable = enabledLocal,
            prefix = suffixLocal,
            suffix = label,
            placeholder = placeholderLocal
        )
        // The layout lambda, wrapped by c0.c_2.c under a fixed key, is the content for s5.i_2.a,
        // alongside the value TypographyLocal.provideEnabled returns for readOnlyLocal.
        s5.i_2.a(
            TypographyLocal.provideEnabled(readOnlyLocal, composer),
            c0.c_2.c(956934599, lambda, composer),
            composer,
            3072
        )
    }

    // When composer.r() returns a scope, its d field gets a TextFieldRecompose built from the
    // resolved values and the original changed, changed1 and defaultFlags.
    val scope: o0_2? = composer.r()
    if (scope != null) {
        scope.d = TextFieldRecompose(
            text,
            label,
            onTextChanged,
            modifierLocal,
            placeholderLocal,
            leadingLocal,
            prefixLocal,
            suffixLocal,
            supportingLocal,
            enabledLocal,
            readOnlyLocal,
            isErrorLocal,
            shapeLocal,
            textStyleLocal,
            keyboardLocal,
            interactionLocal,
            changed,
            changed1,
            defaultFlags
        )
    }
}

/**
 * Draws the optional composable first, then the label, in a row spaced by Spacing.rowSpacing.
 */
fun Affix(text: c0.b_2?, label: String?, modifier: Modifier?, enabled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) {
    composer.S(-616860205)
    // Slots: text gives 4 or 2, label 32 or 16, modifier always 0x180, enabled 2048 or 1024.
    // Skipping needs flags masked by 0x493 to equal 1170; if enabled yields 2048, bit 10 is clear
    // and the body runs.
    val flags = changed or (if (composer.h(text)) 4 else 2) or (if (composer.f(label)) 32 else 16) or 0x180 or (if (composer.g(enabled)) 2048 else 1024)
    val modifierResult: Modifier?
    if ((flags and 0x493) == 1170 && composer.x()) {
        composer.K()
        modifierResult = modifier
    } else {
        // The row is built on g0.l.a rather than on the modifier argument, and that value is what
        // gets stored for the next pass.
        val mod = g0.l.a
        val boxLayout = g0.b_2.k
        val arrangements = G.h_2.a
        val spacing = Spacing.rowSpacing
        val arrangement = e_2(spacing)
        val measurePolicy = f0_2.b(arrangement, boxLayout, composer, 48)
        val compositeKeyHash = composer.P
        val locals = composer.m()
        val fillMaxSizeModifier = g0.a_2.c(composer, mod)
        F0.l.T.javaClass
        val factory = F0.k_2.b
        composer.U()

        if (composer.O) {
            composer.l(factory)
        } else {
            composer.d0()
        }
        // The measure policy, locals and modifier are each passed to U.d_2.A with their own F0.k_2
        // setter; the final composer.p(true) pairs with composer.U() above.
        U.d_2.A(composer, measurePolicy, F0.k_2.f)
        U.d_2.A(composer, locals, F0.k_2.e)
        val setter = F0.k_2.g
        // Store the composite key hash when inserting or when it differs from the remembered one
        if (composer.O || composer.G() != compositeKeyHash) {
            p_2.k(compositeKeyHash, composer, compositeKeyHash, setter)
        }
        U.d_2.A(composer, fillMaxSizeModifier, F0.k_2.d)
        composer.Q(1521407433)
        // Enabled labels use u_2.h; disabled ones take disabledColor() from the TypographyStyle
        // read through TypographyLocal.style.
        val color = (if (enabled) u_2.h else (composer.k(TypographyLocal.style) as TypographyStyle).disabledColor())
        composer.p(false)
        composer.Q(1521411672)
        if (text != null) {
            // flags and 0xe hands the text slot's own bits to the composable.
            text.invoke(composer, Integer.valueOf((flags and 0xe)))
        }
        composer.p(false)
        composer.Q(1521412425)
        // A null or empty label draws nothing. The flag word shifts label's slot (bits 4-5) down
        // three bits to bits 1-2, the first-argument slot, and adds 0x6c00.
        if (label != null && label.length != 0) {
            s1_2.a(label, null, color, 2, 1, null, composer, (flags shr 3 and 0xe) or 0x6c00, 98)
        }
        composer.p(false)
        composer.p(true)
        modifierResult = mod
    }
    val scope: o0_2? = composer.r()
    if (scope != null) {
        // The DispatchLambda holds the arguments, the stored modifier, changed and 1, and is cast
        // to a (Composer, Int) function type.
        scope.d = DispatchLambda(text, label, modifierResult, enabled, changed, 1) as (androidx.compose.runtime.Composer, Int) -> Unit
    }
}
