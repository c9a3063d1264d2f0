package app.math2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.geo.CursorUtils
import app.picker2.PickerElement
import it.mivenia.android.widget.picker.PickerActivity
import util.LangHelper

/*
 * The pickers the home page opens: the app language and the country. The chosen row comes back
 * as the picker's result element, its key being the language or country code.
 */

/** The picker of the app language: one row per supported language, its code as the key. */
fun PickerIntents.Companion.createTypePickerIntent(context: Context): Intent =
    pickerIntent(context, LangHelper.languages.map { (code, label) -> PickerElement(code, label) })

/**
 * The picker of the country: one row per country the app knows, with its icon; a country served
 * by another site is marked external.
 */
fun PickerIntents.Companion.createCategoryPickerIntent(context: Context): Intent =
    pickerIntent(
        context,
        CursorUtils.countries.orEmpty().map { (code, country) ->
            PickerElement(code, country.label, country.icon, country.isExternal)
        },
    )

/** A picker activity offering [elements], in their order. */
private fun pickerIntent(context: Context, elements: List<PickerElement>): Intent {
    val args = Bundle().apply {
        putParcelableArray("elements_1", elements.toTypedArray<Parcelable>())
    }
    return Intent(context, PickerActivity::class.java).putExtra("args", args)
}
