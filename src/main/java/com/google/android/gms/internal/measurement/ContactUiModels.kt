package com.google.android.gms.internal.measurement

import android.text.format.DateUtils
import app.ad.uimodel.Contact
import app.contact.AdContactButtonStatusResult

/**
 * The contact button's model of the user's first contact about an ad: the same ad, thread and
 * date, with the date also told relative to now ("2 days ago").
 */
fun z1_2.K(status: AdContactButtonStatusResult): Contact = Contact(
    status.adId,
    status.threadId,
    status.startChatDate,
    DateUtils.getRelativeTimeSpanString(status.startChatDate.time).toString()
)
