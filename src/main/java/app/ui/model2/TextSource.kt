package app.ui.model2

import android.content.Context

sealed interface TextSource {

    /**
     * Exhaustive over the sealed subtypes, so a new TextSource fails compilation until handled
     * here.
     */
    fun resolve(context: Context): String = when (this) {
        is MainFeaturesTitle -> context.getString(titleRes)
        is StringValue -> value
    }
}
