package com.google.android.libraries.places.widget

import android.text.style.ClickableSpan
import android.view.View
import com.google.android.libraries.places.api.model.Place

/** Span that hands its place to the fragment when clicked and reports the click. */
internal class zzq(
  private val zza: PlaceDetailsCompactFragment,
  private val zzb: Place
) : ClickableSpan() {
  override fun onClick(widget: View) {
    // The place is passed through zze before zzd receives it; the click is reported only after
    // that.
    zza.zzd(zza.zze(zzb))
    zza.analyticsReporter.zzg()
  }
}
