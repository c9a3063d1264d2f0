package phonepicker

import analytics.events.AdvertiserInfo
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.analytics2.EntryPoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone

/**
 * Lets the user choose one of an advertiser's [phones] (of the ad [adId] when there is one, as
 * [advertiser] reached from [entryPoint]) and opens the dialler on the chosen number. An empty list
 * shows an empty chooser that only closes.
 */
@Suppress("UNUSED_PARAMETER")
fun showPhoneChooser(
    activity: Activity,
    phones: ArrayList<Phone>,
    adId: String?,
    advertiser: AdvertiserInfo?,
    entryPoint: EntryPoint?,
) {
    val numbers = phones.map { it.number }.toTypedArray<CharSequence>()
    MaterialAlertDialogBuilder(activity)
        .setItems(numbers) { dialog, which ->
            dialog.dismiss()
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones[which].number)))
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
