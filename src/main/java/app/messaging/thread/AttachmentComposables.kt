/*
 * Renders one of four icon contents chosen by the integer id fixed at construction: a close icon
 * inside a filled box on a translucent circle, an outlined phone vector, the stock attach-file
 * icon, and an outlined unlock vector. The phone and unlock vectors are built on the first
 * composition that needs them and stored in static fields held by other objects, so later
 * compositions and every instance share the same vector. Each branch first checks the changed
 * flags and may skip its whole body. The companion object holds one ready instance per id.
 */
package app.messaging.thread

import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import com.google.android.gms.internal.measurement.z1_2
import sensor.BundleUtils
import dimens.Dimensions
import icons.PhoneIcon
import theme.AppColors
import theme.ThemeLocals
import U.G
import U.K
import U.O
import U.P
import U.U
import U.d0
import U.k
import U.l
import U.m
import U.p
import U.x

/**
 * One class serves four composable contents, selected by id. The shared instances live in the
 * companion object.
 */
public class AttachmentComposables(private val id: Int) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    public override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // The id never changes after construction, so a given instance always takes the same
        // branch; only the composer and the changed flags vary between calls.
        when (id) {
            0 -> {
                // A masked value of 2 means the changed state is known and unchanged. The content
                // is skipped when the composer allows it.
                if ((changed and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    // Box layout filling the available space, emitted inline
                    val modifier = g0.l.a
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    val measurePolicy = G.m.e(g0.b_2.e, false)
                    // The current compound key hash is read before the node is emitted, so it can
                    // be compared with the value stored on the node further down.
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = g0.a_2.c(composer, fillMaxSize)
                    val nodeFactory = F0.k_2.b
                    composer.U()
                    // Whichever way the node is obtained, inserted through the factory or reused,
                    // the properties below are written in both cases.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    // Measure policy, local map and modifier are each written through U.d_2.A with
                    // a different F0.k_2 setter; the materialized modifier is written last, after
                    // the key hash check.
                    U.d_2.A(composer, measurePolicy, F0.k_2.f)
                    U.d_2.A(composer, localMap, F0.k_2.e)
                    val setCompoundKeyHash = F0.k_2.g
                    // The key hash is written only when inserting or when the stored value
                    // differs, which avoids an update on every recomposition.
                    if (composer.O || composer.G() != compoundKeyHash) {
                        x.p_2.k(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                    }
                    U.d_2.A(composer, materializedModifier, F0.k_2.d)
                    val icon = androidx.compose.material.icons.Icons.Filled.Close
                    // The icon is tinted with onOverlayColor over a background at 0.6 alpha, sized
                    // to iconContainerSize with iconPadding inside.
                    val tint = ((composer.k(ThemeLocals.localColors) as AppColors).onOverlayColor.value as n0.u_2).value.toLong()
                    // This branch passes null where the other branches pass a localized string
                    // resource as the second argument.
                    R.k0_2.b(
                        icon,
                        null,
                        androidx.compose.foundation.layout.a_2.f(
                            androidx.compose.foundation.a_2.a(
                                androidx.compose.foundation.layout.c_2.g(modifier, Dimensions.iconContainerSize),
                                n0.u_2.Black.copy(alpha = 0.6f).value.toLong(),
                                androidx.compose.foundation.shape.CircleShape,
                            ),
                            Dimensions.iconPadding,
                        ),
                        tint,
                        composer,
                        48,
                        0,
                    )
                    // This closes the Box node opened by U() above.
                    composer.p(true)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    // The vector is built once and cached in PhoneIcon.cached, so later
                    // compositions reuse it.
                    var icon = PhoneIcon.cached
                    // A hit skips straight to drawing; a miss builds the whole vector once and
                    // stores it before drawing.
                    if (icon == null) {
                        // It is a 24 by 24 viewport on a 24 dp canvas. The path uses a transparent
                        // fill and an opaque stroke of 1.5 units.
                        val builder = t0.d_2("Outlined.Phone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = androidx.compose.ui.graphics.SolidColor(n0.L_2.d(0L))
                        val stroke = androidx.compose.ui.graphics.SolidColor(n0.L_2.d(4278190080L))
                        // The path builder collects the commands below, and its node list, path.a,
                        // is handed to the vector builder only after the path is closed.
                        val path = F3.c_2(4)
                        // The outline both starts and ends at (19.75, 15.75), so the closing
                        // command does not add a visible extra segment.
                        path.m(19.75f, 15.75f)
                        path.g(20.25f, 16.147f, 20.206f, 16.807f, 19.75f, 17.25f)
                        path.l(17.75f, 19.75f)
                        path.g(16.193f, 21.264f, 10.653f, 19.071f, 7.75f, 16.25f)
                        path.g(4.847f, 13.429f, 2.692f, 7.764f, 4.25f, 6.25f)
                        path.l(6.25f, 4.25f)
                        path.g(6.705f, 3.808f, 7.342f, 3.765f, 7.75f, 4.25f)
                        path.l(10.75f, 7.25f)
                        path.g(11.67f, 8.382f, 8.93f, 10.52f, 8.25f, 11.25f)
                        path.g(7.949f, 11.551f, 8.245f, 12.649f, 8.5f, 13.0f)
                        path.g(9.236f, 14.242f, 10.222f, 14.898f, 11.5f, 15.613f)
                        path.g(11.849f, 15.856f, 12.521f, 15.91f, 12.836f, 15.613f)
                        path.l(14.75f, 13.653f)
                        path.g(15.19f, 13.226f, 15.769f, 12.867f, 16.25f, 13.25f)
                        path.l(19.75f, 15.75f)
                        path.f()
                        t0.d_2.a(builder, path.a, 1, fill, stroke, 1.5f, 0, 2)
                        // The vector is stored before it is drawn, so the next composition finds
                        // it cached even if this draw call fails.
                        icon = builder.b()
                        PhoneIcon.cached = icon
                    }
                    // The phone icon is labelled with the unblock_user_action string and tinted
                    // with the theme's iconColor.
                    R.k0_2.b(
                        icon,
                        z1_2.H(it.mivenia.android.R.string.unblock_user_action, composer),
                        null,
                        (composer.k(ThemeLocals.localColors) as AppColors).iconColor(),
                        composer,
                        0,
                        4,
                    )
                }
            }
            // This branch uses the stock Material AttachFile icon, so no vector is built or cached
            // here; it is labelled with attachment_label.
            2 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    R.k0_2.b(
                        androidx.compose.material.icons.Icons.Filled.AttachFile,
                        z1_2.H(it.mivenia.android.R.string.attachment_label, composer),
                        null,
                        (composer.k(ThemeLocals.localColors) as AppColors).iconColor(),
                        composer,
                        0,
                        4,
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    // This branch is the default for any id other than 0 to 2. The unlock vector
                    // is cached in BundleUtils.unlockIcon.
                    var icon = BundleUtils.unlockIcon
                    // The unlock vector holds two separate paths added to one builder, so the body
                    // and the shackle share the same 24 by 24 viewport and scale together.
                    if (icon == null) {
                        val builder = t0.d_2("Outlined.Unlock", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = androidx.compose.ui.graphics.SolidColor(n0.L_2.d(0L))
                        val stroke = androidx.compose.ui.graphics.SolidColor(n0.L_2.d(4278190080L))
                        val path = F3.c_2(4)
                        // The first path is the rounded body outline, with corners of radius 2
                        // built from cubic segments.
                        path.m(4.75f, 13.75f)
                        // Each corner is one cubic between adjacent edges; for the top left it
                        // runs from (4.75, 13.75) to (6.75, 11.75), an offset of 2 on both axes,
                        // which gives the radius of 2.
                        path.g(4.75f, 12.645f, 5.645f, 11.75f, 6.75f, 11.75f)
                        path.k(17.25f)
                        path.g(18.355f, 11.75f, 19.25f, 12.645f, 19.25f, 13.75f)
                        path.o(19.25f)
                        path.g(19.25f, 20.355f, 18.355f, 21.25f, 17.25f, 21.25f)
                        path.k(6.75f)
                        path.g(5.645f, 21.25f, 4.75f, 20.355f, 4.75f, 19.25f)
                        path.o(13.75f)
                        path.f()
                        t0.d_2.a(builder, path.a, 0, fill, stroke, 1.5f, 0, 2)
                        val arcFill = androidx.compose.ui.graphics.SolidColor(n0.L_2.d(0L))
                        val arcStroke = androidx.compose.ui.graphics.SolidColor(n0.L_2.d(4278190080L))
                        // The second path draws the shackle: up from the body, arched over the top
                        // and partly down the right side.
                        val arcNodes = ArrayList<Any>(32)
                        arcNodes.add(t0.m(8.25f, 11.25f))
                        arcNodes.add(androidx.compose.ui.graphics.vector.PathNode.VerticalTo(6.5f))
                        // The two CurveTo nodes each span a quarter arc, from (8.25, 6.5) up to
                        // the apex at (12.0, 2.75) and then down to (15.75, 6.5), so the shackle
                        // is centred on x 12.
                        arcNodes.add(androidx.compose.ui.graphics.vector.PathNode.CurveTo(8.25f, 4.429f, 9.929f, 2.75f, 12.0f, 2.75f))
                        arcNodes.add(androidx.compose.ui.graphics.vector.PathNode.VerticalTo(2.75f))
                        arcNodes.add(androidx.compose.ui.graphics.vector.PathNode.CurveTo(14.071f, 2.75f, 15.75f, 4.429f, 15.75f, 6.5f))
                        // The right side stops at y 7.25, well above the body's top edge at 11.75,
                        // which leaves the gap that shows the lock as open.
                        arcNodes.add(androidx.compose.ui.graphics.vector.PathNode.VerticalTo(7.25f))
                        t0.d_2.a(builder, arcNodes, 0, arcFill, arcStroke, 1.5f, 1, 2)
                        icon = builder.b()
                        // As with the phone vector, the shared field is written once, so every
                        // later composition of any instance reuses this vector.
                        BundleUtils.unlockIcon = icon
                    }
                    // The unlock icon is labelled with the user_unavailable_action string and
                    // tinted with the theme's iconColor.
                    R.k0_2.b(
                        icon,
                        z1_2.H(it.mivenia.android.R.string.user_unavailable_action, composer),
                        null,
                        (composer.k(ThemeLocals.localColors) as AppColors).iconColor(),
                        composer,
                        0,
                        4,
                    )
                }
            }
        }
    }

    /**
     * The companion object holds one shared instance per branch, so callers can reuse them instead
     * of allocating a new one on each composition.
     */
    public companion object {
        @JvmField
        public val centeredIconContent: AttachmentComposables = AttachmentComposables(0)

        @JvmField
        public val phoneIconContent: AttachmentComposables = AttachmentComposables(1)

        @JvmField
        public val iconContent: AttachmentComposables = AttachmentComposables(2)

        /**
         * Id 3 reaches the else branch, so this instance renders the unlock content; any other id
         * outside 0 to 2 would render the same.
         */
        @JvmField
        public val unlockIconContent: AttachmentComposables = AttachmentComposables(3)
    }
}
