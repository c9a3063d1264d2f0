/*
 * Builds the text rows that summarize a filter widget, choosing the layout by arity. Branch 0
 * turns a comma-separated multi-selection into a joined label plus a short secondary label. The
 * other branch shows one selected option next to a contract label. Each branch returns detail and
 * list rows wrapped in SearchPropertiesWrapper.
 */
package search2

import J6.PickerComposables
import it.mivenia.android.R

class LabelBuilderLambda(
    @JvmField val arity: Int,
) : suspend (FiltersState, WidgetDefinition) -> SearchPropertiesWrapper {
    override suspend fun invoke(resources: FiltersState, request: WidgetDefinition): SearchPropertiesWrapper = when (arity) {
        0 -> {
            // The first filter id of the widget is both the key for reading the selection and the
            // id of the primary row.
            val contractTypeValue = request.filterIds(resources).first() as String?
            val selectedValue = resources.getValueOr("0", contractTypeValue)
            val header = request.title.resolve(resources, null) as String?
            val empty = resources.getPluralOrString(R.string.empty, null)
            val primaryValues = mutableListOf<app.search7.SearchProperty>()
            val secondaryValues = mutableListOf<app.search7.SearchProperty>()
            // A missing selection or "0" counts as nothing chosen, so both rows show the empty
            // string.
            if (selectedValue == null || selectedValue == "0") {
                primaryValues.add(PickerComposables.row(contractTypeValue, header, empty))
                secondaryValues.add(PickerComposables.row("tipologia_label2", "", empty))
            } else {
                // For example, "3,7" becomes two option names joined as "A, B". Because there is
                // more than one, the secondary row uses the plural count string for 2. Options
                // whose id is "0" are dropped.
                val types = selectedValue.toString()
                    .split(",")
                    .mapNotNull {
                        val option = resources.findElement(request, it)
                        if (option.id != "0") option.name.invoke(resources) as String? else null
                    }
                // If every option was dropped, the rows fall back to the empty label, as when
                // nothing is chosen.
                if (types.isNotEmpty()) {
                    val typesString = types.joinToString(", ")
                    primaryValues.add(PickerComposables.row(contractTypeValue, header, typesString))
                    val secondaryValue = if (types.size == 1) {
                        types.first()
                    } else {
                        resources.getPluralOrString(R.plurals.label_builder_lambda_count, types.size)
                    }
                    secondaryValues.add(PickerComposables.row("tipologia_label2", "", secondaryValue))
                } else {
                    primaryValues.add(PickerComposables.row(contractTypeValue, header, empty))
                    secondaryValues.add(PickerComposables.row("tipologia_label2", "", empty))
                }
            }
            SearchPropertiesWrapper(
                detail = primaryValues,
                list = secondaryValues,
            )
        }
        else -> {
            // The widget's current value is read with "0" as the fallback and resolved to an
            // option whose name is used as the label.
            val itemValue = resources.findElement(request, resources.getValueOr("0", request.id).toString())
            val labelValue = itemValue.name.invoke(resources) as String?
            val header = request.title.resolve(resources, null) as String?
            val primaryValues = listOf(PickerComposables.row(request.id, header, labelValue))
            val secondaryValue = resources.getValueOr(
                "0",
                resources.getFilter("contratto").id,
            ).toString()
            // The contratto filter value picks the secondary text: "V" gives the sale label, "A"
            // gives the rent label, and anything else gives an empty string.
            val secondaryText = when (secondaryValue) {
                "V" -> resources.getPluralOrString(R.string.filter_label_sale, null)
                "A" -> resources.getPluralOrString(R.string.filter_label_rent, null)
                else -> ""
            }
            val secondaryValues = listOf(PickerComposables.row("tipologia_label1", "", secondaryText))
            SearchPropertiesWrapper(
                detail = primaryValues,
                list = secondaryValues,
            )
        }
    }
}
