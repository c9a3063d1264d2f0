/*
 * A MaterialToolbar whose background gets 8dp corners; init casts the background to
 * MaterialShapeDrawable, so any other background type throws at construction.
 */
package it.mivenia.android.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.shape.MaterialShapeDrawable
import dimens.dpToPx
import it.mivenia.android.R

class RoundedMaterialToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialToolbar(context, attrs, R.attr.materialToolbarStyle) {

    init {
        background.let {
            (it as MaterialShapeDrawable).setCornerSize(dpToPx(8, context))
        }
    }

}
