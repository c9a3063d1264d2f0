package uitext

import android.content.Context
import androidx.annotation.StringRes
import app.ui.model2.TextSource

/**
 * Text read from the string resource [resId]; as a section title ([TextSource]) it resolves to
 * that string.
 */
data class ResourceText(@StringRes val resId: Int) : UiText, TextSource {
    override fun resolve(context: Context): String = context.getString(resId)
}
