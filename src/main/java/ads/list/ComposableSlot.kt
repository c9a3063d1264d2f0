/*
 * Lays out the three parts of a top app bar inside a RowScope and supplies its action icons.
 * AppBarContent places either a spacer or a fixed-width navigation slot, then a weighted title
 * column that takes the remaining width, then an end-aligned actions row. Content alpha is set to
 * high for the navigation icon and medium for the actions. TopAppBarActions emits zero to three
 * icon buttons, each gated by its own MenuState flag.
 */
package ads.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.messaging.thread.BlockUserIcon
import app.messaging.thread.CallUserIcon
import app.messaging.thread.MenuState
import app.messaging.thread.UnblockUserIcon
import app.theme.Dimens
import app.typography.LocalAppTypography
import app.ui.spacing.HorizontalSpacer
import app.ui.spacing.VerticalSpacer

// Content of the app bar row: navigation icon slot, title with optional subtitle, and actions.
@Composable
internal fun RowScope.AppBarContent(
    navigationIcon: (@Composable () -> Unit)?,
    title: @Composable () -> Unit,
    subtitle: (@Composable () -> Unit)?,
    actions: @Composable RowScope.() -> Unit,
) {
    // Without a navigation icon, a HorizontalSpacer keeps the title away from the start edge.
    if (navigationIcon == null) {
        HorizontalSpacer()
    } else {
        // The fixed slot width keeps the title at the same start position whatever icon is
        // supplied.
        Row(
            modifier = Modifier.fillMaxHeight().width(72.dp - Dimens.spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high, content = navigationIcon)
        }
    }

    // weight(1f) gives the title the width left after the navigation slot and the actions are
    // measured, so a long title is constrained rather than pushing the actions off.
    Row(
        modifier = Modifier.fillMaxHeight().weight(1f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            // The theme title style is copied with a letter spacing of -0.01 em, which tightens it
            // slightly.
            ProvideTextStyle(LocalAppTypography.current.title.copy(letterSpacing = (-0.01).em)) {
                title()
            }
            // The 2.dp gap and the subtitle style apply only when a subtitle is given; otherwise
            // the title is the column's only child.
            if (subtitle != null) {
                VerticalSpacer(2.dp)
                ProvideTextStyle(LocalAppTypography.current.subtitle) {
                    subtitle()
                }
            }
        }
    }

    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            content = actions,
        )
    }
}

// Action buttons of the top app bar, each shown only when the menu state allows it.
@Composable
internal fun RowScope.TopAppBarActions(
    state: MenuState,
    onCallUserClick: () -> Unit,
    onBlockUserClick: () -> Unit,
    onUnblockUserClick: () -> Unit,
) {
    // The flags are checked independently; when several are true, the buttons appear in call,
    // block, unblock order.
    if (state.callUserVisible) {
        IconButton(onClick = onCallUserClick) { CallUserIcon() }
    }
    if (state.blockUserVisible) {
        IconButton(onClick = onBlockUserClick) { BlockUserIcon() }
    }
    if (state.unblockUserVisible) {
        IconButton(onClick = onUnblockUserClick) { UnblockUserIcon() }
    }
}
