/*
 * Supplies three fixed lazy-list item bodies as enum constants that can each be called like a
 * composable lambda. HEADER places a checkbox row for choosing a property type, with a call to
 * e7.e_2.a before and after it. DIVIDER and FOOTER each add only a spacer, using section spacing
 * and bottom spacing. Each body first tests its changed-flags argument against the mask 0x11.
 */
package ads.list

import agency.map.LambdaDispatch
import androidx.compose.foundation.lazy.LazyItemScope
import app.messaging.compose.ComposerUtils
import dimens.Dimens
import kotlin.jvm.functions.Function3
import U.G
import U.K
import U.Q
import U.a0
import U.p
import U.x
import it.mivenia.android.R

enum class LazyItemRenderer : Function3<LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {
    HEADER {
        override fun invoke(
            p1: LazyItemScope,
            p2: androidx.compose.runtime.Composer,
            p3: Int
        ) {
            // Skips recomposition when the inputs are unchanged
            if ((p3 and 0x11) == 16 && p2.x()) {
                p2.K()
            } else {
                e7.e_2.a(null, 0L, 0f, 0f, p2, 0, 15)
                // The row's label is the select_property_type string resource.
                val text = com.google.android.gms.internal.measurement.z1_2.H(R.string.select_property_type, p2)
                // Remembers the click callback across recompositions
                p2.Q(-1483422329)
                var remembered = p2.G()
                // The slot is compared with U.k_2.a, and only then is a LambdaDispatch(24) created
                // and stored, so later passes reuse the same callback.
                if (remembered == U.k_2.a) {
                    remembered = LambdaDispatch(24)
                    p2.a0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as (Boolean) -> Unit
                p2.p(false)
                // The checkbox is passed true and false as fixed values and is padded horizontally
                // by Dimens.horizontalPadding.
                AdsComposables.CheckboxItem(
                    text,
                    true,
                    false,
                    onClick,
                    androidx.compose.foundation.layout.a_2.h(
                        g0.l.a,
                        Dimens.horizontalPadding,
                        0f,
                        2
                    ),
                    null,
                    p2,
                    3504
                )
                e7.e_2.a(null, 0L, 0f, 0f, p2, 0, 15)
            }
        }
    },
    DIVIDER {
        override fun invoke(
            p1: LazyItemScope,
            p2: androidx.compose.runtime.Composer,
            p3: Int
        ) {
            // The mask works as in HEADER: bit 0x10 must be set and bit 0x01 clear before skipping
            // is considered.
            if ((p3 and 0x11) == 16 && p2.x()) {
                p2.K()
            } else {
                ComposerUtils.WidthSpacer(Dimens.sectionSpacing, p2, 0)
            }
        }
    },
    FOOTER {
        override fun invoke(
            p1: LazyItemScope,
            p2: androidx.compose.runtime.Composer,
            p3: Int
        ) {
            if ((p3 and 0x11) == 16 && p2.x()) {
                p2.K()
            } else {
                ComposerUtils.WidthSpacer(Dimens.bottomSpacing, p2, 0)
            }
        }
    }
}
