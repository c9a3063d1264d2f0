package it.mivenia.android.ad.detail.vtour.presentation

import androidx.appcompat.app.ActionBar

/** Hides the action bar, so the virtual tour page fills the screen. */
internal fun ActionBar.f() {
    hide()
}
