package app.math2

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spanned
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.core.text.HtmlCompat
import app.ads.model.Participant
import app.analytics2.EntryPoint
import it.mivenia.android.flags.BottomSheetStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * Callback for a font loaded for a text appearance, plus the shared helpers the screens use to turn
 * HTML into styled text and drawables into bitmaps.
 */
abstract class PickerIntents {

    /** The font is ready; [synchronous] tells whether it was already at hand when asked for. */
    abstract fun onTypefaceLoaded(typeface: Typeface, synchronous: Boolean)

    /** The font could not be loaded; [code] is the font provider's failure reason. */
    abstract fun onTypefaceFailed(code: Int)

    companion object {

        /** The filters of [filters] that are set: a value that is not null, blank, empty or false. */
        private fun setFilters(filters: Map<*, *>): List<Map.Entry<*, *>> =
            filters.entries.filter { (_, value) ->
                when (value) {
                    null -> false
                    is CharSequence -> value.isNotBlank()
                    is Collection<*> -> value.isNotEmpty()
                    is Boolean -> value
                    else -> true
                }
            }

        /**
         * The names of the filters set in [filters], in their order: the app's text named as the
         * filter's key when there is one, else the key itself.
         */
        @JvmStatic
        fun buildPickers(filters: Map<*, *>, context: android.content.Context): List<String> =
            setFilters(filters).map { (key, _) ->
                val name = key.toString()
                val textId = context.resources.getIdentifier(name, "string", context.packageName)
                if (textId != 0) context.getString(textId) else name
            }

        /**
         * The values of the filters set in [filters], in the order of [buildPickers]: a list of
         * values is joined with commas.
         */
        @JvmStatic
        fun buildPickerValues(filters: Map<*, *>): List<String> =
            setFilters(filters).map { (_, value) ->
                if (value is Collection<*>) value.joinToString(", ") else value.toString()
            }

        /**
         * The handle of the picker sheet: a short rounded bar of the content colour at low alpha,
         * showing that the sheet can be dragged.
         */
        @JvmStatic
        @Composable
        fun openPicker(modifier: Modifier) {
            Box(
                modifier = modifier
                    .size(width = 32.dp, height = 4.dp)
                    .background(LocalContentColor.current.copy(alpha = 0.4f), RoundedCornerShape(50))
            )
        }

        /**
         * A thread's summary row: the name of [agency] over the text of its last [message], with
         * [dateLabel] and, when [unreadCount] is above 0, the unread count at the end; both texts
         * are bold while [isUnread].
         */
        @JvmStatic
        @Composable
        fun showMessage(
            agency: app.ads.model.AgencyInfo,
            message: app.ads.model.MessageInfo,
            dateLabel: String,
            isUnread: Boolean,
            unreadCount: Int,
            modifier: Modifier,
        ) {
            val weight = if (isUnread) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal
            androidx.compose.foundation.layout.Row(
                modifier = modifier,
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(agency.name, fontWeight = weight, maxLines = 1, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis)
                    Text(message.text.orEmpty(), fontWeight = weight, maxLines = 1, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis)
                }
                Column(horizontalAlignment = androidx.compose.ui.Alignment.End) {
                    Text(dateLabel)
                    if (unreadCount > 0) {
                        Text(unreadCount.toString(), fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
                    }
                }
            }
        }

        /** The [title] over the name of [participant]. */
        @JvmStatic
        @Composable
        fun build(title: String, participant: Participant, modifier: Modifier) {
            Column(modifier = modifier) {
                Text(title)
                Text(participant.name)
            }
        }

        /** The styled text of [html], laid out the way HTML would show it; null gives empty text. */
        @JvmStatic
        fun fromHtml(html: String?): Spanned =
            HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        /** The chip label of [text], as a stats row shows it: trimmed, starting with a capital letter. */
        @JvmStatic
        fun createLabel(text: String): String = text.trim().replaceFirstChar { it.titlecase() }

        /** Same as [fromHtml]. */
        @JvmStatic
        fun parseHtml(html: String?): Spanned = fromHtml(html)

        /** The drawable drawn into a bitmap of its own size. */
        @JvmStatic
        fun toBitmap(drawable: Drawable): Bitmap = drawable.toBitmap()

        /**
         * Where a search results action starts, with the results sheet at [status]: the map while the
         * sheet is collapsed, the list otherwise.
         */
        @JvmStatic
        fun toEntryPoint(status: BottomSheetStatus?): EntryPoint =
            if (status == BottomSheetStatus.COLLAPSED) EntryPoint.SearchResultsMap else EntryPoint.SearchResultsList

        /** Same as [toEntryPoint], for the sheet status as it stands now in [status]. */
        @JvmStatic
        fun toEntryPoint(status: StateFlow<BottomSheetStatus?>): EntryPoint = toEntryPoint(status.value)

        /** Where a switch of the results' view mode starts, with the results sheet at [status]. */
        @JvmStatic
        fun viewModeSource(status: BottomSheetStatus?): EntryPoint = toEntryPoint(status)

        /** Where saving or editing the current search starts, with the results sheet at [status]. */
        @JvmStatic
        fun saveSearchSource(status: BottomSheetStatus?): EntryPoint = toEntryPoint(status)
    }
}
