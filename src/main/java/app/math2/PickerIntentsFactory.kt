package app.math2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.picker2.PickerElement
import it.mivenia.android.search.data.entity.Search

/**
 * The intent that opens a picker activity for a filter, from the filter's detail as the filters
 * form writes it ([pickerData]: "title", "type", "value0"/"value1" and, for each wheel n, the
 * entries "data_id_n_i"/"data_name_n_i" counted by "data_count_n"). The "args" bundle holds what
 * the picker reads: its title, whether it has two wheels, the elements and the selected key of
 * each wheel, and the detail itself ("info_picker"), which comes back with the result. The initial
 * search, when there is one, rides beside it as the "search_args" extra.
 */
fun PickerIntents.Companion.createIntent(
    context: Context,
    pickerData: Map<*, *>,
    initialSearch: Search?,
    activityClass: Class<*>,
): Intent {
    fun elements(wheel: Int): Array<Parcelable>? = pickerData["data_count_$wheel"]?.toString()?.toInt()?.let { count ->
        Array(count) { PickerElement(pickerData["data_id_${wheel}_$it"].toString(), pickerData["data_name_${wheel}_$it"].toString()) }
    }
    val args = Bundle().apply {
        putString("title", pickerData["title"]?.toString())
        putBoolean("is_double_picker", pickerData["type"] == "double_picker")
        putSerializable("info_picker", HashMap(pickerData))
        putParcelableArray("elements_1", elements(0))
        putString("key_selection_1", pickerData["value0"]?.toString())
        putParcelableArray("elements_2", elements(1))
        putString("key_selection_2", pickerData["value1"]?.toString())
    }
    val intent = Intent(context, activityClass).putExtra("args", args)
    if (initialSearch != null) {
        intent.putExtra("search_args", initialSearch)
    }
    return intent
}
