package app.adapters

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** The value cell of a feature table row: the formatted value of the feature as text. */
class ParamsMapper(context: Context) : AppCompatTextView(context)
