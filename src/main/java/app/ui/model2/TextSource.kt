package app.ui.model2

import android.content.Context

interface TextSource {

    /**
     * Covers the two kinds of text: a string resource (MainFeaturesTitle, a Java class, so the
     * interface cannot be sealed) and a plain string value.
     */
    fun resolve(context: Context): String = when (this) {
        is MainFeaturesTitle -> context.getString(id)
        else -> (this as StringValue).value
    }
}
