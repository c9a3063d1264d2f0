package app.valuation.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.intents.ActivityIntents
import app.navigation.ListingExtra
import app.web.WebViewBaseFragment
import it.mivenia.android.MainActivity
import navigation.MainDestination
import web.ContentHierarchy
import web.WebViewArgument
import webpage.ContactSubmitResult

/*
 * What the valuation page's bridge opens, under the names it uses.
 */

/**
 * Shows the page [argument] names in place of this one, with its title; a page opened from this
 * one ([ContentHierarchy.AD]) goes on the back stack, so Back returns here. A page that opens
 * externally goes to the browser instead.
 */
internal fun EvaluatePropertyFragment.show(argument: WebViewArgument) {
    if (argument.opensExternal) {
        openExternalUri(Uri.parse(argument.url))
        return
    }
    val page = EvaluatePropertyFragment().apply {
        arguments = WebViewBaseFragment.buildArgs(argument.url).apply {
            putString("webview_title", this@show.getString(argument.navigationTitle))
            putBoolean("show_toolbar_in_webview", isToolbarVisible())
        }
    }
    parentFragmentManager.beginTransaction().apply {
        replace(id, page)
        if (argument.contentHierarchy == ContentHierarchy.AD) addToBackStack(null)
        commit()
    }
}

/**
 * Opens the main screen on [destination]: the board of My Home as its web page, with the tracking
 * source it was asked with; the main screen's start page when there is no board.
 */
internal fun MainActivity.Companion.createSelectBoardIntent(context: Context, destination: MainDestination): Intent {
    val board = destination.board
    return ActivityIntents.intentFor(
        context,
        ListingExtra(webPageArgs = board?.let { ContactSubmitResult(it.type, source = it.sourceParam) }),
    )
}
