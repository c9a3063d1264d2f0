package ad.detail

import android.content.Intent

/*
 * The toolbar menu's actions of the ad detail, as its menu handler calls them on the presenter.
 */

/** The close item: the detail is left as the back button leaves it. */
fun AdDetailPresenter.onShareClicked() = back()

/**
 * The share item: the system's share sheet is opened with the ad's title and, when the ad has
 * one, the address of its page.
 */
fun AdDetailPresenter.onShareAd() {
    val text = listOfNotNull(ad.title.takeIf { it.isNotBlank() }, ad.site_url).joinToString("\n")
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, ad.title)
        .putExtra(Intent.EXTRA_TEXT, text)
    view.startActivity(Intent.createChooser(send, null))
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
