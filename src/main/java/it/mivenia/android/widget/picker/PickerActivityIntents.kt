package it.mivenia.android.widget.picker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.helpers.LocaleProvider
import app.picker2.PickerElement
import it.mivenia.android.R
import util.LangHelper

/**
 * The picker of the app language: one row per language the app lists (its code as the key, its
 * label as the text), with the language in use preselected. The "change_language" action tells
 * the picker which event to track and the result which setting it carries.
 */
fun PickerActivity.Companion.createLanguageIntent(context: Context): Intent {
    val elements: Array<Parcelable> = LangHelper.languages
        .map { (code, label) -> PickerElement(code, label) }
        .toTypedArray()
    val args = Bundle().apply {
        putString("title", context.getString(R.string.language_selector_label))
        putParcelableArray("elements_1", elements)
        putString("key_selection_1", LocaleProvider.currentLanguage())
    }
    return Intent(context, PickerActivity::class.java)
        .putExtra("args", args)
        .setAction("change_language")
}
