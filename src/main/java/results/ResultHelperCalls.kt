package results

import android.content.Context
import search2.SearchComponentFactory

/** The search components for [context], in the language [languageTag] (the app's when null), built as [app.helpers.ResultHelper] builds them. */
fun ResultHelper.Companion.create(context: Context, languageTag: String?): SearchComponentFactory =
    app.helpers.ResultHelper.createSearchComponentFactory(context, languageTag)
