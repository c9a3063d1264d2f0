package app.filter

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filters.optionsCount

/**
 * Shows [state] in the checkbox list of the [CheckboxGroupBottomSheet] holding this list: one box
 * per option of the sheet's filter, checked when its key is selected. Nothing changes before the
 * view model has content.
 */
fun RecyclerView.submitList(state: CheckboxGroupState) {
    if (state !is CheckboxGroupState.Content) return
    val sheet = FragmentManager.findFragment<CheckboxGroupBottomSheet>(this)
    @Suppress("UNCHECKED_CAST")
    val data = sheet.filterValues() as Map<String, String>
    val options = List(optionsCount(data)) { sheet.checkboxAt(it) }
    val listAdapter = adapter as? CheckboxGroupAdapter ?: CheckboxGroupAdapter(sheet).also {
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
        adapter = it
    }
    listAdapter.show(options, state.selectedItems)
}

/**
 * The boxes of a checkbox group sheet. Ticking a box changes the selection the view model
 * publishes (the set it shares through its state) and lets the sheet be confirmed.
 */
class CheckboxGroupAdapter(private val sheet: CheckboxGroupBottomSheet) :
    RecyclerView.Adapter<CheckboxGroupAdapter.Holder>() {

    private var options: List<CheckboxGroupBottomSheet.FilterOption> = emptyList()
    private var selected: Set<String> = emptySet()

    class Holder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    /** Shows [options] with the keys in [selected] checked. */
    fun show(options: List<CheckboxGroupBottomSheet.FilterOption>, selected: Set<String>) {
        this.options = options
        this.selected = selected
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(CheckBox(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = options[position]
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = option.label
        holder.checkBox.isChecked = option.key in selected
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            (selected as? MutableSet<String>)?.let { if (isChecked) it.add(option.key) else it.remove(option.key) }
            sheet.onCheckboxChanged()
        }
    }
}
