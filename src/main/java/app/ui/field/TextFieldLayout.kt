/*
 * Lays out a text field as a column: an input row drawn by xm.d_2.c with FieldColumnContent as its
 * content, followed by optional supporting text. TextFieldLayout stores every value TextField
 * resolved and is invoked as a (Composer, Int) function, so the column is built only when that
 * function runs. Its properties receive TextField's values by position, not always from the
 * same-named locals.
 */
package app.ui.field

import G.e_2
import G.q_2
import G0.n0_2
import M.d0_2
import R.t1_2
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.dimens.Spacing
import x.p_2
import U.G
import U.K
import U.O
import U.P
import U.Q
import U.U
import U.d0
import U.k
import U.l
import U.m
import U.p
import U.x

class TextFieldLayout(
    val modifier: Modifier?,
    val enabled: Boolean,
    val readOnly: Boolean,
    val isError: Boolean,
    val supportingText: String?,
    val singleLine: Boolean,
    val hasFocus: Boolean,
    val trailingIcon: c0.b_2?,
    val text: String?,
    val colors: TextFieldColors,
    val label: String?,
    val onValueChange: Function1<*, *>,
    val textStyle: TextStyle,
    val visualTransformation: KeyboardOptions?,
    val keyboardOptions: d0_2?,
    val shape: VisualTransformation?,
    val interactionSource: F.j_2?,
    val focusable: Boolean,
    val prefix: String?,
    val suffix: String?,
    val placeholder: String?
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and composer.x() is
        // true.
        if ((changed and 3) == 2 && composer.x()) {
            composer.K()
        } else {
            val layoutDefaults = t1_2.a
            // A null modifier falls back to g0.l.a before c_2.b wraps it.
            val columnModifier = androidx.compose.foundation.layout.c_2.b(0.0f, 2, modifier ?: g0.l.a)
            val columnLayout = G.h_2.a
            val arrangement = Spacing.columnSpacing

            // Vertical spacing comes from Spacing.columnSpacing, and alignment from g0.b_2.m.
            val measurePolicy = q_2.a(e_2(arrangement), g0.b_2.m, composer, 0)
            val compositeKeyHash = composer.P
            val locals = composer.m()
            val fillMaxSizeModifier = g0.a_2.c(composer, columnModifier)

            F0.l.T.javaClass
            val factory = F0.k_2.b
            composer.U()

            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }

            U.d_2.A(composer, measurePolicy, F0.k_2.f)
            U.d_2.A(composer, locals, F0.k_2.e)
            val setter = F0.k_2.g
            // Store the composite key hash when inserting or when it differs from the remembered one
            if (composer.O || composer.G() != compositeKeyHash) {
                p_2.k(compositeKeyHash, composer, compositeKeyHash, setter)
            }
            U.d_2.A(composer, fillMaxSizeModifier, F0.k_2.d)

            val modifierCompanion = g0.l.a
            // The row modifier is built from Im.a_2.P(56, density), with density read through
            // composer.k(n0_2.f).
            val fillModifier = androidx.compose.foundation.layout.c_2.b(
                Im.a_2.P(56, composer.k(n0_2.f) as androidx.compose.ui.unit.Density),
                1,
                modifierCompanion
            )

            // enabled, readOnly and isError go straight to xm.d_2.c, while the row content is a
            // FieldColumnContent holding the remaining values, wrapped by c0.c_2.c under a fixed
            // key; isError is passed to it as well.
            xm.d_2.c(
                fillModifier,
                null,
                enabled,
                readOnly,
                isError,
                null,
                null,
                null,
                c0.c_2.c(
                    672523481,
                    FieldColumnContent(
                        singleLine,
                        hasFocus,
                        trailingIcon,
                        text,
                        isError,
                        colors,
                        enabled,
                        label,
                        onValueChange,
                        textStyle,
                        visualTransformation,
                        keyboardOptions,
                        shape,
                        interactionSource,
                        focusable,
                        readOnly,
                        prefix,
                        suffix,
                        placeholder
                    ),
                    composer
                ),
                composer,
                100663296,
                226
            )

            composer.Q(600891029)
            val supporting = supportingText
            // Supporting text is drawn whenever it is non-null, including an empty string, at full
            // width via c_2.c(modifierCompanion, 1.0f).
            if (supporting != null) {
                p5.h_2.h(
                    supporting,
                    enabled,
                    androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                    composer,
                    384,
                    0
                )
            }
            // p(false) closes the group keyed 600891029, and p(true) pairs with composer.U()
            // above.
            composer.p(false)
            composer.p(true)
        }
    }
}
