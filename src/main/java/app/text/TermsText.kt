package app.text

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import it.mivenia.android.R

/**
 * The line telling the user that continuing accepts the terms of service and the privacy policy.
 * Both names are links, and tapping either calls [actionCallback], with true for the privacy
 * policy; the text view needs a LinkMovementMethod for the taps to arrive.
 */
fun provideText(context: Context, actionCallback: (privacy: Boolean) -> Unit): CharSequence {
    val terms = context.getString(R.string.tos_label)
    val privacy = context.getString(R.string.privacy_label)
    val text = context.getString(R.string.terms_and_privacy, terms, privacy)
    val spannable = SpannableString(text)
    for (label in listOf(terms, privacy)) {
        val start = text.indexOf(label)
        // A translation that leaves a name out simply has no link for it.
        if (start < 0) continue
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    actionCallback(label == privacy)
                }
            },
            start,
            start + label.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannable
}
