/*
 * Holds a nullable ad and a required entry point; status and image position default to null.
 */
package ad.detail

import app.analytics2.EntryPoint
import it.mivenia.android.ad.domain.model.Ad

data class AdDetailNoteResultInput(
    val ad: Ad?,
    val adStatus: Int? = null,
    val adImagePosition: Int? = null,
    val entryPoint: EntryPoint,
)
