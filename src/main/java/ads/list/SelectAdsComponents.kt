/*
 * Draws the collection picker dialog from SelectAdsCollectionUiState. It shows a saved-ads row,
 * then one row per collection and an add button. Each row is a CollectionItem, a fixed-height
 * clickable row labelled "name (count)". A click reports an AdsCollectionInfo to the caller, and
 * the add button only calls onCreateCollectionClick. A second CollectionItem overload wraps a
 * ViewModelFactoryProvider callback in the lambda form, so both overloads draw the same row.
 */
@file:JvmName("SelectAdsComponents")

package ads.list

import android.support.v4.media.session.b_2
import android.support.v4.media.session.d
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.count.AdsCollectionInfo
import ui.dialog.AppDialog
import ui.theme.Dimens

/**
 * Used as each row's height rather than as padding, so every CollectionItem is 48 dp tall.
 */
private val itemPadding: Dp = 48.dp

@Composable
fun SelectAdsDialog(
    uiState: SelectAdsCollectionUiState,
    onCollectionClick:
        (AdsCollectionInfo) -> Unit,
    onCloseClick: () -> Unit,
    onCreateCollectionClick: () -> Unit,
) {
    AppDialog(
        stringResource(it.mivenia.android.R.string.account_collections),
        {
            Column {
                // All the saved ads first: picked, the list leaves the open collection (a null collection id).
                CollectionItem(stringResource(it.mivenia.android.R.string.saved_ads), uiState.totalAdCount, true) { onCollectionClick(AdsCollectionInfo(null, null, null, uiState.totalAdCount)) }
                // Collections appear in list order; with an empty list the dialog shows only the
                // saved-ads row and the add button.
                uiState.collectionWithAdsCount.forEach { item ->
                    CollectionItem(
                        text = item.collection.name,
                        count = item.adsCount,
                        enabled = true,
                        onClick = { onCollectionClick(item.toAdsCollectionInfo()) },
                    )
                }
                // The dialog's state is not changed here; creating a collection is handed wholly
                // to the caller.
                IconButton(onClick = onCreateCollectionClick) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = null)
                }
            }
        },
        onCloseClick,
        null,
    )
}

/**
 * The enabled flag only decides whether dividers are drawn; the row stays clickable either way.
 */
@Composable
internal fun CollectionItem(
    text: String,
    count: Int,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Column {
        // dividers above and below the row
        if (enabled) {
            Divider()
        }
        // The interaction source is remembered so the ripple keeps its state across
        // recompositions.
        Row(
            modifier = Modifier
                .height(itemPadding)
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onClick() },
                ),
        ) {
            // The label is "$text ($count)", so a collection named Cars holding 3 ads reads "Cars
            // (3)", kept to one line and cut with an ellipsis.
            b_2.d(
                "$text ($count)",
                Modifier
                    .padding(horizontal = Dimens.paddingMedium)
                    .align(Alignment.CenterVertically),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // Since each enabled row draws its own top and bottom divider, two stacked rows show two
        // dividers between them.
        if (enabled) {
            Divider()
        }
    }
}

/**
 * Same as the above, for a row whose click is a [app.dispatch.ViewModelFactoryProvider] callback
 * (kind 22: the collection's id handed to the click handler).
 */
@Composable
internal fun CollectionItem(
    text: String,
    count: Int,
    enabled: Boolean,
    onClick: app.dispatch.ViewModelFactoryProvider,
) {
    // Clicking calls invokeAny on the provider; text, count and enabled pass through unchanged.
    CollectionItem(text, count, enabled) { onClick.invokeAny() }
}
