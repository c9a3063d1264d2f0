package gallery

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources

/**
 * The drawable [resId], loaded against this view's context the first time the value is read and
 * kept afterwards; null when it cannot be loaded.
 */
internal fun View.lazyDrawable(resId: Int): Lazy<Drawable?> =
    lazy(LazyThreadSafetyMode.NONE) { AppCompatResources.getDrawable(context, resId) }
