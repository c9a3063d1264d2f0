package ad.detail

import ad2.AdDetailsSubscriber
import ad2.AdRepository2
import ads.Subscriber
import android.app.PendingIntent
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.logging2.Logger3
import app.usecase.AppServiceLocator
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.presentation.n
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import limits.PageLimit
import share.ShareData
import it.mivenia.android.share.presentation.ShareAdBroadcastReceiver

/*
 * The toolbar menu's actions of the ad detail, as its menu handler calls them on the presenter.
 */

/** The close item: the detail is left as the back button leaves it. */
fun AdDetailPresenter.onShareClicked() = back()

/**
 * The share item: the ad's share data is built from its stored detail off the main thread
 * ([AdDetailsSubscriber], type 0: "title · subtitle" and the address of its page, with its first
 * image saved to a file), then the system's share sheet is opened with them; the app the user picks
 * is told to [ShareAdBroadcastReceiver]. An ad with no share data shares nothing.
 */
fun AdDetailPresenter.onShareAd() {
    val context = view.requireContext()
    val repository = s1_2.n(context, PageLimit(0)).diskDataSource as AdRepository2
    view.viewLifecycleOwner.lifecycleScope.launch {
        val share = withContext(Dispatchers.IO) {
            var data: ShareData? = null
            AdDetailsSubscriber(repository, ad.id, ad.id, 0).execute(object : Subscriber {
                override fun onStart() = Unit
                override fun onSuccess(value: Any?) { data = value as ShareData }
                override fun onComplete() = Unit
                override fun onError(error: Throwable) { Logger3.logException("AdDetailPresenter", error) }
            })
            data
        } ?: return@launch
        share(context, share)
    }
}

/** Opens the system's share sheet on [share]: its text, and its image when it has one. */
private fun AdDetailPresenter.share(context: android.content.Context, share: ShareData) {
    val send = Intent(Intent.ACTION_SEND)
        .setType(if (share.image == null) "text/plain" else "image/jpeg")
        .putExtra(Intent.EXTRA_TEXT, share.text)
    share.image?.let { image ->
        send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, AppServiceLocator.getConfig().fileProviderAuthority, image))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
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
