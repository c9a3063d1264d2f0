package app.common

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.usecase.Result2

/**
 * The resource [id] read on first use: a dimension in whole pixels, or a plain number as it is.
 */
fun Fragment.dimension(id: Int): Lazy<Int> = lazy {
    val value = TypedValue()
    resources.getValue(id, value, true)
    if (value.type == TypedValue.TYPE_DIMENSION) resources.getDimensionPixelSize(id) else value.data
}

/** The dimension resource [id] in pixels, read on first use. */
fun Fragment.resourceDimensionPixel(id: Int): Lazy<Float> = lazy { resources.getDimension(id) }

/** A bundle holding [pairs]. */
fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

/** The view with [id] under this one (this one included), or null. */
fun <T : View> View.findViewInChildren(id: Int): T? = ViewBindings.findChildViewById(this, id)

/** The value of a success, null for a failure. */
fun <T> Result2<T>.valueOrNull(): T? = getOrNull()
