package ad.detail

import license.model.LazyValueSupplier
import license.model.Library
import app.ui.binding.AdDetailFormBinding

/*
 * The fields [ShortcutAdapter] reads under its own names: the texts of a row of the open source
 * licences list, and the icon and label of a home shortcut's form binding.
 */

/** The library's name, or "group:artifact" when it has none. */
val Library.title: Lazy<String>
    get() = lazy { LazyValueSupplier(this, 4).invoke() as String }

/** The library's coordinates, "group:artifact:version". */
val Library.subtitle: Lazy<String>
    get() = lazy { LazyValueSupplier(this, 5).invoke() as String }

/** The first view of the form: the icon of a shortcut row. */
val AdDetailFormBinding.firstChild: Any?
    get() = formFirstField

/** The second view of the form: the label of a shortcut row. */
val AdDetailFormBinding.secondChild: Any?
    get() = formSecondField
