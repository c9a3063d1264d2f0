@file:JvmName("D_2LowerKt")
package O0

import androidx.compose.ui.text.AnnotatedString

/** The item held over the range. */
val <T> AnnotatedString.Range<T>.a: T
    get() = item

/** Where the range starts, inclusive. */
val AnnotatedString.Range<*>.b: Int
    get() = start

/** Where the range ends, exclusive. */
val AnnotatedString.Range<*>.c: Int
    get() = end
