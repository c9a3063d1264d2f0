package app.filter

import ad.data.model.AdResponse
import app.chat.model.ChatContact
import app.count.AdItem
import app.summary.AdSummaryMapper
import com.google.android.gms.internal.measurement.t1_2

// Maps every ad to its list item, attaching the contact stored for that ad.
internal val adItemsCombiner: suspend (List<AdResponse>, Boolean, Map<String, ChatContact>) -> List<AdItem> =
    { responses, flag, contacts ->
        responses.map { response ->
            val details = t1_2.B(response)
            // The contact is looked up by ad id, so an ad without a stored contact gets null.
            val ad = details.ad
            AdSummaryMapper.toAdItem(ad, details.position, details.label, true, flag, false, contacts[ad.id])
        }
    }
