package app.extensions

import android.animation.ObjectAnimator
import android.view.View
import app.usecase.Result2

/** The value of a success, null for a failure. */
fun <T> Result2<T>.valueOrNull(): T? = getOrNull()

/** The value of a success, null for a failure (same as [Result2.getOrNull]). */
fun <T> Result2<T>.getOrNull(): T? = (this as? app.usecase.Success)?.value

/** True when [collection] has at least one element. */
fun isNotNullOrEmpty(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()

/** This number, or 0 when absent. */
fun Int?.orZero(): Int = this ?: 0

/** This flag, or false when absent. */
fun Boolean?.unboxOrFalse(): Boolean = this ?: false

/** An animator moving [view] vertically to [translationY]. */
fun translationYAnimator(view: View, translationY: Float): ObjectAnimator =
    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, translationY)
