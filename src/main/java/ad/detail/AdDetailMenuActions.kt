package ad.detail

import android.app.PendingIntent
import android.content.Intent
import it.mivenia.android.share.presentation.ShareAdBroadcastReceiver

/*
 * The toolbar menu's actions of the ad detail, as its menu handler calls them on the presenter.
 */

/** The close item: the detail is left as the back button leaves it. */
fun AdDetailPresenter.onShareClicked() = back()

/**
 * The share item: the system's share sheet is opened with the ad's title and, when the ad has
 * one, the address of its page; the app the user picks is told to [ShareAdBroadcastReceiver].
 */
fun AdDetailPresenter.onShareAd() {
    val title = ad.customTitle ?: ad.title
    val text = listOfNotNull(title.takeIf { it.isNotBlank() }, ad.site_url).joinToString("\n")
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, title)
        .putExtra(Intent.EXTRA_TEXT, text)
    val context = view.requireContext()
    val chosen = PendingIntent.getBroadcast(
        context,
        0,
        Intent(context, ShareAdBroadcastReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
    )
    view.startActivity(Intent.createChooser(send, null, chosen.intentSender))
}

/**
 * The heart: the ad is saved for the user, or removed once saved (the saved flag, 4, of its
 * state), on the device and on the server; a user not logged in logs in first. The heart shows
 * the state the request leaves.
 */
fun AdDetailPresenter.onSaveAd() {
    navigateWithDetail(4)
    view.isFavourite = view.showTelreTro
    view.animateFavourite = view.isFavourite
}

/**
 * The favourite toggle: the ad is marked liked or not, and the menu is prepared again so the
 * toggle plays its animation once.
 */
fun AdDetailPresenter.onToggleItem() {
    val fragment = view
    fragment.isFavourite = !fragment.isFavourite
    fragment.animateFavourite = fragment.isFavourite
    fragment.requireActivity().invalidateOptionsMenu()
}
