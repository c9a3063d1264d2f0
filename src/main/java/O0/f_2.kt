@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package O0

import androidx.compose.ui.text.AnnotatedString

/** Text with styles and annotations over ranges of it. */
typealias f_2 = AnnotatedString

/** Every annotation of the text (strings, links, URLs and the rest), or null when it has none. */
val AnnotatedString.d: List<AnnotatedString.Range<out Any>>?
    get() = annotations
