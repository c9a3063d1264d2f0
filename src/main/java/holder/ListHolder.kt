package holder

import app.picker.PickerItem

/** The entries of a picker list, with icons, and the position of the one picked (-1 for none). */
class ListHolder(@JvmField val items: List<PickerItem>, @JvmField val selectedIndex: Int)
