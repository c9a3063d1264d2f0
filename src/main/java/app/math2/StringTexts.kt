package app.math2

import android.text.Spanned
import android.text.SpannedString

/** This string as text for the views that take styled text; it carries no styles. */
fun String.asStringText(): Spanned = SpannedString(this)
