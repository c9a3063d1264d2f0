package attachments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import it.mivenia.android.messaging.data.model.Attachment

/**
 * The preview of an image [attachment], laid out in [modifier]; a tap hands it to [onClick].
 */
@Composable
fun AttachmentImage(attachment: Attachment, onClick: (Attachment) -> Unit, modifier: Modifier?) {
    AsyncImage(
        model = attachment.uri,
        contentDescription = attachment.fileName,
        contentScale = ContentScale.Crop,
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .heightIn(max = 240.dp)
            .clickable { onClick(attachment) },
    )
}

/**
 * An attachment that is not an image, laid out in [modifier]: its file name over its size in KB;
 * a tap hands it to [onClick].
 */
@Composable
fun AttachmentItem(attachment: Attachment, onClick: (Attachment) -> Unit, modifier: Modifier?) {
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .clickable { onClick(attachment) }
            .padding(8.dp),
    ) {
        Text(text = attachment.fileName, style = MaterialTheme.typography.body2)
        Text(text = "${(attachment.size + 1023) / 1024} KB", style = MaterialTheme.typography.caption)
    }
}
